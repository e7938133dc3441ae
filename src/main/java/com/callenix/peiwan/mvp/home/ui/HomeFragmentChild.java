/*
 * Builds the home tab screen: a banner carousel, a grid of service categories, and a row of tabs
 * over a swipeable pager. initData sets up the widgets and a status layout, and the first onResume
 * asks HomePresenter for data with the login token. The presenter answers through the
 * HomeContract.HomeView callbacks such as bannerSuccess, servicesSuccess, loadSuccess and
 * loadFail, which fill the widgets and switch the status layout. Shared flags decide when the
 * banner autoplays and whether the three-page newbie guide may appear. The guide needs a sticky
 * bus event, loaded services and a resumed fragment, in any order.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.callenix.app.libbase.misc.MessageBus;
import com.callenix.app.libbase.report.Reporter;
import com.callenix.app.libcommon.utils.LOG;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpFragment;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.home.AppBarStateChangeListener;
import com.callenix.peiwan.mvp.home.bean.HomeBean;
import com.callenix.peiwan.mvp.home.contract.HomeContract;
import com.callenix.peiwan.mvp.home.event.PeiwanGuideEvent;
import com.callenix.peiwan.mvp.home.presenter.HomePresenter;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;
import com.callenix.peiwan.mvp.other.HtmlActivity;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.peiwan.mvp.recommend.ClassificationAdapter;
import com.callenix.peiwan.mvp.sale.ui.SaleActivity;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.MatcherUtils;
import com.callenix.peiwan.util.dialog.UpGradeDialog;
import com.callenix.peiwan.widget.OnTransitionTextBoldListener;
import com.callenix.peiwan.widget.guide.NewbieGuide;
import com.callenix.peiwan.widget.guide.core.Controller;
import com.callenix.peiwan.widget.guide.model.GuidePage;
import com.callenix.peiwan.widget.guide.model.HighLight;
import com.callenix.peiwan.widget.guide.model.RelativeGuide;
import com.callenix.peiwan.widget.statuslayoutManager.OnStatusChildClickListener;
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.viewpager.SViewPager;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentChild extends BaseMvpFragment<HomePresenter> implements HomeContract.HomeView {
    public static final String TAG = "HomeFragmentChild";

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_classification)
    RecyclerView recyclerClassification;
    @BindView(R.id.indicator_view)
    ScrollIndicatorView indicatorView;
    @BindView(R.id.view_pager)
    SViewPager sViewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.swipe_container)
    SmartRefreshLayout swipeContainer;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_joinRoom)
    ImageView ivJoinRoom;
    @BindView(R.id.rl_fast_dispatch)
    RelativeLayout rlFastDispatch;
    /**
     * Links the scrolling tab strip to the view pager. It has no adapter until servicesSuccess
     * installs a TabAdapter.
     */
    private IndicatorViewPager indicatorViewPager;
    private StatusLayoutManager statusLayoutManager;

    /**
     * Pixels the app bar has scrolled away, kept non-negative. startBanner compares it with the
     * total scroll range.
     */
    private int appBarOffset = 0;
    /**
     * Ensures loadData runs only on the first onResume, so returning to the screen does not
     * reload.
     */
    private boolean isLoaded = false;
    /**
     * Full copy of the service list, not capped at nine, used for the tabs and by the refresh
     * listener. It stays null until servicesSuccess runs.
     */
    private List<HomeBean.ServiceBean> serviceList;

    /**
     * Set only after the category grid has laid out its items, so the first guide page can find
     * the last grid cell.
     */
    private boolean isLoadSuccess = false;
    /**
     * Guards against showing the guide twice. It is set before the guide is built.
     */
    private boolean isGuideShowed = false;
    /**
     * Set by the sticky PeiwanGuideEvent. Without that event the guide never appears.
     */
    private boolean canShowGuide = false;

    /**
     * Tracks whether startBanner started autoplay, so stopBanner and startBanner each act once per
     * transition.
     */
    private boolean bannerStarted = false;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initData() {
        // Wraps the refresh container so it can swap between loading, error and content views. The
        // error layout's tv_refresh view triggers onErrorChildClick.
        statusLayoutManager = new StatusLayoutManager.Builder(findViewById(R.id.swipe_container))
                .setErrorLayout(R.layout.empty_view_home)
                .setErrorClickViewID(R.id.tv_refresh)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view){

                    }
                    // Retries the load with the current token and shows the loading view until
                    // loadSuccess or loadFail switches it again.
                    @Override
                    public void onErrorChildClick(View view) {
                        Map<String,String> map = new HashMap<>();
                        map.put("token", LoginUtils.getToken());
                        mPresenter.loadData(map);
                        statusLayoutManager.showLoadingLayout();
                    }
                    public void onCustomerChildClick(View view){

                    }
                })
                .build();
        // Five columns, so the at most ten category cells from servicesSuccess fill two rows.
        recyclerClassification.setLayoutManager(new GridLayoutManager(mContext, 5));
        // 设置滚动条
        indicatorView.setScrollBar(new DrawableBar(mContext, R.drawable.tab_indicator));

        // These are dimension resource ids, not pixel values. The listener resolves them through
        // the context.
        int defaultSize = R.dimen.dp_16;
        int selectSize = R.dimen.dp_18;
        int defaultColor = Color.parseColor("#333333");
        // Selected and default colours are equal, so tab transitions differ only in what the
        // listener does with size and weight.
        int selectColor = defaultColor;
        indicatorView.setOnTransitionListener(new OnTransitionTextBoldListener().setColor(selectColor, defaultColor)
                .setSizeId(Objects.requireNonNull(getContext()), selectSize, defaultSize));
        sViewPager.setCanScroll(true);
        // 创建导航栏Indicator,提供给IndicatorViewPager使用
        indicatorViewPager = new IndicatorViewPager(indicatorView, sViewPager);
    }

    /**
     * Shows the loading view first. The presenter's loadSuccess or loadFail later replaces it.
     */
    private void loadData() {
        statusLayoutManager.showLoadingLayout();
        Map<String,String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());

        mPresenter.loadData(map);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            loadData();
            isLoaded = true;
        }
        // Each resume retries the guide and the banner, since both need the fragment to be
        // resumed.
        startGuide();
        startBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBanner();
    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    /**
     * Sticky delivery lets the event arrive even if it was posted before this fragment registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void startGuideEvent(PeiwanGuideEvent event) {
        canShowGuide = true;
        startGuide();
        // Removing the sticky event stops it from being delivered again on a later registration.
        MessageBus.removeStickyEvent(event);
    }

    private void startGuide() {
        // All three conditions must hold. Each of the three callers (resume, event, services
        // loaded) covers a different one arriving last.
        if (isGuideShowed || !canShowGuide || !isLoadSuccess) {
            return;
        }
        if (!isResumed()) {
            return;
        }
        // Set before the guide is built, so a re-entrant call cannot show it a second time.
        isGuideShowed = true;

        NewbieGuide.with(mActivity)
                .setLabel("peiwan_guide")
                .addGuidePage(new GuidePage() {
                    {
                        // Targets the last grid cell, which is the "all categories" entry appended
                        // by servicesSuccess.
                        RecyclerView.Adapter adapter = recyclerClassification.getAdapter();
                        View v = null;
                        if (adapter != null) {
                            // This returns null if that cell is not laid out. The first page then
                            // has no highlight.
                            RecyclerView.ViewHolder holder = recyclerClassification.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
                            if (holder != null) {
                                v = holder.itemView;
                            }
                        }
                        if (v != null) {
                            final int size = dimen(R.dimen.dp_58);
                            // Grows the circular highlight to the dp_58 size. For example, if
                            // dp_58 is 174 px and the cell is 150×160 px, the difference is 14,
                            // and 7 px is added around the cell.
                            final int radiusDiff = size - Math.max(v.getWidth(), v.getHeight());
                            final int radiusOffsetHalf = radiusDiff / 2;
                            addHighLight(v, HighLight.Shape.CIRCLE, radiusOffsetHalf, new RelativeGuide(R.layout.layout_peiwan_guide1, Gravity.LEFT, -dimen(R.dimen.dp_60)) {

                                @Override
                                protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View guideView) {
                                    // Lifts the guide bubble by dp_5_5 above its default position
                                    // to the left of the highlight.
                                    marginInfo.topMargin -= dimen(R.dimen.dp_5_5);
                                    // Posted so that the guide and text widths are measured before
                                    // the arrow is placed. The group is made visible only after
                                    // that.
                                    guideView.post(() -> {
                                        TextView tv = guideView.findViewById(R.id.tv_guide1);
                                        int textWidth = tv.getWidth();
                                        int rightOffset = guideView.getWidth() - textWidth + marginInfo.rightMargin;
                                        // Centres the arrow under the text. For example, with a
                                        // 1080 px parent, a 600 px guide view, 400 px text and a
                                        // 100 px right margin, rightOffset is 300 and the arrow
                                        // moves (1080−400−300−300)/2 = 40 px.
                                        int arrowRightOffset = (parent.getWidth() - textWidth - rightOffset - rightOffset) / 2;
                                        ConstraintLayout.LayoutParams arrowParams = (ConstraintLayout.LayoutParams) guideView.findViewById(R.id.iv_guide1_arrow).getLayoutParams();
                                        arrowParams.setMarginEnd(arrowParams.getMarginEnd() + arrowRightOffset);
                                        guideView.findViewById(R.id.iv_guide1_arrow).setLayoutParams(arrowParams);

                                        guideView.findViewById(R.id.group_guide1).setVisibility(View.VISIBLE);
                                    });
                                }

                                @Override
                                protected void onLayoutInflated(View view, Controller controller) {
                                    // The button moves to page index 1, the second guide page.
                                    view.findViewById(R.id.btn_guide1).setOnClickListener(v -> controller.showPage(1));
                                }
                            });
                        }
                    }
                }
                        .setBackgroundColor(0x99000000)
                        .setEverywhereCancelable(false)
                )
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(0x99000000)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.layout_peiwan_guide2, R.id.btn_guide2)
                )
                .addGuidePage(new GuidePage() {
                    {
                        // Looks up the target in the hosting activity, not in this fragment's
                        // views. If it is missing, the third page shows without a highlight.
                        View v = mActivity.findViewById(R.id.tab_square_guide_target);
                        if (v != null) {
                            addHighLight(v, HighLight.Shape.CIRCLE, new RelativeGuide(R.layout.layout_peiwan_guide3, Gravity.LEFT, -dimen(R.dimen.dp_105)) {

                                @Override
                                protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View guideView) {
                                    marginInfo.topMargin -= dimen(R.dimen.dp_108);
                                }

                                @Override
                                protected void onLayoutInflated(View view, Controller controller) {
                                    // The last page's button closes the whole guide.
                                    view.findViewById(R.id.btn_guide3).setOnClickListener(v -> controller.remove());
                                }
                            });
                        }

                    }
                }
                        .setBackgroundColor(0x99000000)
                        .setEverywhereCancelable(false)
                )
                .show();
    }

    private void startBanner() {
        // Autoplay starts only while resumed and while the app bar is not fully collapsed, so the
        // banner is at least partly on screen.
        if (isResumed() && !bannerStarted) {
            int offset = appBarOffset;
            if (offset < appBar.getTotalScrollRange()) {
                if (banner != null) {
                    banner.isAutoPlay(true).startAutoPlay();
                }
                bannerStarted = true;
            }
        }
    }

    private void stopBanner() {
        // Checks the bannerStarted flag first, so repeated collapse or pause events stop autoplay
        // only once.
        if (bannerStarted) {
            if (banner != null) {
                banner.stopAutoPlay();
            }
            bannerStarted = false;
        }
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh does not reload data. It jumps back to the first tab when there are
        // several services and ends the spinner after 500 ms.
        swipeContainer.setOnRefreshListener(refreshLayout -> {
            if (serviceList.size() > 1) {
                indicatorViewPager.setCurrentItem(0,false);
            }
            new Handler().postDelayed(() -> swipeContainer.finishRefresh(), 500);
        });
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is zero or negative while collapsing, so its absolute value is the
            // distance scrolled.
            appBarOffset = Math.abs(verticalOffset);
            boolean collapsed = appBarOffset >= appBarLayout.getTotalScrollRange();

            // The hook is empty here. Subclasses can react to collapse through it.
            onAppBarChanged(collapsed);

            if (collapsed) {
                stopBanner();
            } else {
                startBanner();
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Pull-to-refresh is allowed only when fully expanded, so the refresh gesture
                // cannot conflict with app-bar scrolling.
                if (state == State.EXPANDED) {
                    //展开状态
                    swipeContainer.setEnabled(true);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    swipeContainer.setEnabled(false);
                } else {
                    //中间状态
                    swipeContainer.setEnabled(false);
                }
            }
        });
    }

    void onChildLoadMoreSuccess() {
    }

    @Override
    public void bannerSuccess(List<HomeBean.SlideBean> slideBeans) {
        // 去掉巴渊那个
        for(HomeBean.SlideBean slide : slideBeans){
            // Drops the first slide whose url is "bayuan". The immediate break keeps the loop from
            // continuing over a list it just changed, which would throw
            // ConcurrentModificationException.
            if("bayuan".equals(slide.getUrl())){
                slideBeans.remove(slide);
                break;
            }
        }
        // Autoplay follows bannerStarted, so a banner loaded while collapsed or paused does not
        // start playing.
        banner.setImages(slideBeans)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The banner passes each list element through as path, so it is cast back
                        // to the slide bean to read its image path.
                        HomeBean.SlideBean bean = (HomeBean.SlideBean) path;
                        DFImage.getInstance().display(imageView, bean.getPath());
                    }
                })
                .setSwitchReportListener(position -> {
                    LOG.d(TAG,"Reporter: onBannerSwitch: " + position);
                    // The position indexes slideBeans after the removal above, matching the images
                    // given to the banner.
                    HomeBean.SlideBean bean = slideBeans.get(position);
                    if (bean == null) {
                        return;
                    }
                    Reporter.getInstance().onBannerSwitch("pw",bean.getId() + "",bean.getTitle(),bean.getUrl());
                })
                .setOnBannerListener(position -> {
                    HomeBean.SlideBean bean = slideBeans.get(position);
                    if (bean == null) {
                        return;
                    }
                    LOG.d(TAG,"Reporter: onBannerClick: " + position);
                    Reporter.getInstance().onBannerClick("pw",bean.getId() + "",bean.getTitle(),bean.getUrl());

                    // Click routing is checked in this order: numeric id, "bayuan", room prefix,
                    // apex page, then any other url as a web page.
                    String url = bean.getUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }

                    // A purely numeric url is treated as an id and opens PWHomeActivity with it.
                    if (MatcherUtils.isNumeric(url)) {
                        Intent intent = new Intent(mContext, PWHomeActivity.class);
                        intent.putExtra("id", url);
                        startActivity(intent);
                        return;
                    }
                    // for bayuan
                    if(url.equals("bayuan")) {
                        startActivity(new Intent(mContext, SaleActivity.class));
                        return;
                    }
                    if (url.startsWith("roomid")) {
                        // Splitting on "d" takes what follows the prefix. For example, "roomid42"
                        // splits into "roomi" and "42", so room "42" is joined.
                        String roomId = url.split("d")[1];
                        IApp.getInstance().roomEngine.joinRoom(roomId);
                        return;
                    }
                    // The apex page gets its own title, description and a stored image url. The
                    // token is appended only when logged in.
                    if (url.contains("apex.html")) {
                        Intent intent = new Intent(mContext, HtmlActivity.class);
                        if (LoginUtils.isLogin()) {
                            intent.putExtra("url", (url + "?token=" + LoginUtils.getToken()));
                        } else {
                            intent.putExtra("url", (url));
                        }
                        intent.putExtra("title", getString(R.string.apex_hero_record_query));
                        intent.putExtra("content", getString(R.string.record_query));
                        intent.putExtra("img_url", SPUtils.getInstance().getString("apex_img_url"));
                        startActivity(intent);
                    } else {
                        // Appends the token as a query string. This assumes the url has no
                        // existing query.
                        if (LoginUtils.isLogin()) {
                            url = url + "?token=" + LoginUtils.getToken();
                        }
                        Intent intent = new Intent(mContext, HtmlActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", bean.getTitle());   //设置标题
                        startActivity(intent);
                    }
                })
                .isAutoPlay(bannerStarted)
                .start();

    }

    @Override
    public void servicesSuccess(List<HomeBean.ServiceBean> serviceBeans) {
        // Copied before capping, so the tabs get every service while the grid shows at most nine.
        this.serviceList = new ArrayList<>(serviceBeans);
        List<HomeBean.ServiceBean> beans = new ArrayList<>();
        // For example, 12 services become the first 9 here. Adding the "all categories" entry then
        // makes 10 cells.
        if (serviceBeans.size() > 9) {
            for (int i = 0; i < 9; i++) {
                beans.add(serviceBeans.get(i));
            }
            serviceBeans = beans;
        }
        // This entry has only a name and is appended last. The click handler and the first guide
        // page rely on both facts.
        HomeBean.ServiceBean bean = new HomeBean.ServiceBean();
        bean.setName(getString(R.string.all_categories));
        serviceBeans.add(bean);
        recyclerClassification.setLayoutManager(new GridLayoutManager(mContext, 5));
        ClassificationAdapter adapter = new ClassificationAdapter(serviceBeans);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            HomeBean.ServiceBean serviceBean = adapter.getItem(position);
            if (serviceBean == null) {
                return;
            }
            Reporter.getInstance().onPwIconClick(serviceBean.getId() + "",serviceBean.getName());
            // The extra cell is recognised by its name matching the all_categories string.
            if (serviceBean.getName().equals(getString(R.string.all_categories))) {
                startActivity(new Intent(mContext, AllServiceActivity.class));
            } else {
                Intent intent = new Intent(mContext, PWListActivity.class);
                intent.putExtra("class_name", serviceBean.getName());
                intent.putExtra("class_id", serviceBean.getId());
                startActivity(intent);
            }
        });
        recyclerClassification.setAdapter(adapter);


        // The tab adapter gets the uncapped copy, so 12 services give 13 tabs, with "hot" in
        // front.
        indicatorViewPager.setAdapter(new TabAdapter(getChildFragmentManager(), this.serviceList));
        indicatorViewPager.setCurrentItem(0, false);
        // Posted so the grid's items exist before the guide looks for the last cell's view holder.
        recyclerClassification.post(() -> {
            isLoadSuccess = true;
            startGuide();
        });
    }

    @Override
    public void rankSuccess(List<HomeBean.RankBean> rankBeans) {

    }

    @Override
    public void upGradInfoSuccess(UpGradeInfoBean bean) {
        // The dialog appears only when the bean reports an upgrade.
        if (bean.isUpgrade()) {
            new UpGradeDialog(mContext, bean).show();
        }
    }

    @Override
    public void loadSuccess() {
        statusLayoutManager.showSuccessLayout();
    }

    @Override
    public void loadFail(String msg) {
        // Here a click anywhere on the error layout reloads, but unlike onErrorChildClick it does
        // not switch to the loading view.
        statusLayoutManager.showErrorLayout();
        statusLayoutManager.getErrorLayout()
                .setOnClickListener(v -> {
                    Map<String,String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    mPresenter.loadData(map);
                });
    }

    @Override
    public void loveWallSuccess(List<HomeBean.LoveWall> loveWallList) {

    }

    @Override
    public void roomInfoSuccess(List<HomeBean.RoomRankInfo> list) {

    }

    @OnClick({R.id.iv_cancel, R.id.iv_joinRoom,R.id.search})
    public void onViewClicked(View view) {
        // Only the search view is handled. Clicks on the cancel and join-room images reach the
        // default branch and do nothing.
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Called on every offset change with whether the bar is fully collapsed. It does nothing here.
     */
    protected void onAppBarChanged(boolean collapsed){

    }

    /**
     * These two callbacks drive the banner directly and leave bannerStarted unchanged, unlike
     * onResume and onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();

    }


    /**
     * Page 0 is a fixed "hot" tab. Page n shows the service at index n−1 of the list it was given.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<HomeBean.ServiceBean> list;

        TabAdapter(FragmentManager fragmentManager, List<HomeBean.ServiceBean> list) {
            super(fragmentManager);
            this.list = list;
        }

        @Override
        public int getCount() {
            // Adds one for the leading "hot" tab.
            return list.size() + 1;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setLines(1);
            // Tabs are sized from the name length rather than measured. An empty or null name
            // keeps the dp_95 default.
            int viewWidth = dimen(R.dimen.dp_95);
            if (position == 0) {
                viewWidth = dimen(R.dimen.dp_65);
                textView.setText(getString(R.string.hot));
            } else {
                String name = list.get(position - 1).getName();
                if (name != null && name.length() > 0) {
                    int oneWidth = dimen(R.dimen.dp_15);
                    // For example, a 4-character name gets 4 × dp_15 + dp_35, which is 95 dp if
                    // those resources match their names.
                    viewWidth = name.length() * oneWidth + dimen(R.dimen.dp_35);
                    textView.setText(name);
                }
            }
            textView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
            textView.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, -1));
            textView.setBackgroundColor(Color.WHITE);
            textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // The "hot" page shows recommendations. Every other page lists the service whose id is
            // passed as "classid".
            if (position == 0) {
                return new RecommentListFragment();
            } else {
                Fragment fragment = new PWListFragment();
                Bundle bundle = new Bundle();
                // This is always true here because position 0 returned above.
                if (position > 0) {
                    bundle.putString("classid", list.get(position - 1).getId() + "");
                }
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            //这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED,
            // 表示数据没变化不用更新.notifyDataChange的时候重新调用getViewForPage
            return PagerAdapter.POSITION_NONE;
        }

    }
}
