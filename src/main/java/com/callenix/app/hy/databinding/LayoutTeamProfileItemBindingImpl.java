/*
 * Binds a nullable ZuDuiItem and a nullable fullscreen Boolean onto a team-profile item layout
 * with text views, three progress bars, an avatar image and a ratio image. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock, notifies the property and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views tied to
 * the changed inputs. Bit 0x1 drives the ratio of teamProfileItemIv, bit 0x2 drives every text,
 * progress and avatar view, and bit 0x4, set by invalidateAll, falls inside both masks, so it
 * refreshes everything.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.util.DataBindingHelper;

public class LayoutTeamProfileItemBindingImpl extends LayoutTeamProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 16 to 23 of the bindings array.
     * Slots 0 to 15 hold the views that carry binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.team_profile_item_game_icon_iv, 16);
        sViewsWithIds.put(R.id.team_profile_item_game_name_tv, 17);
        sViewsWithIds.put(R.id.team_profile_item_game_level_tv, 18);
        sViewsWithIds.put(R.id.team_profile_item_space1, 19);
        sViewsWithIds.put(R.id.team_profile_item_space2, 20);
        sViewsWithIds.put(R.id.team_profile_item_attention_tv, 21);
        sViewsWithIds.put(R.id.team_profile_item_line_tv, 22);
        sViewsWithIds.put(R.id.team_profile_item_fans_tv, 23);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree once and fills a 24-slot array, 16 tagged slots plus the
     * 8 id-mapped ones above, which the private constructor then unpacks.
     */
    public LayoutTeamProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutTeamProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must match the superclass constructor's parameter order; if
        // two slots are swapped, the casts either fail at runtime or bind data to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.callenix.app.libbase.widget.RatioImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[20]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers left by inflation once the views are
        // captured, and it leaves the tag slot free for other use.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.teamProfileItemAttentionCountTv.setTag(null);
        this.teamProfileItemAvatarIv.setTag(null);
        this.teamProfileItemBtlPb.setTag(null);
        this.teamProfileItemBtlTv.setTag(null);
        this.teamProfileItemFansCountTv.setTag(null);
        this.teamProfileItemIv.setTag(null);
        this.teamProfileItemKdaPb.setTag(null);
        this.teamProfileItemKdaTv.setTag(null);
        this.teamProfileItemNameTv.setTag(null);
        this.teamProfileItemQslPb.setTag(null);
        this.teamProfileItemQslTv.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so a freshly built item shows its data even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because 0x4 matches both the 0x5
                // and 0x6 masks in executeBindings, so every view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit counts as pending, including the 0x4 full-refresh bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 routes to setFullscreen and id 15 routes to setData; these are the same ids the
        // setters pass to notifyPropertyChanged. A value of the wrong type throws
        // ClassCastException at the cast. Any other id returns false to tell the caller that this
        // layout has no such variable.
        if (39 == variableId) {
            setFullscreen((Boolean) variable);
        }
        else if (15 == variableId) {
            setData((com.callenix.app.hy.yuewan.model.vo.ZuDuiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullscreen(@Nullable Boolean Fullscreen) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new value.
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.callenix.app.hy.yuewan.model.vo.ZuDuiItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass receives 0 as the local field count, so nothing observable is ever
        // registered and no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGameDataKd = null;
        java.lang.String dataGameDataRoundsPlayed = null;
        float fullscreenFloatConstFloat11710f1f = 0f;
        com.callenix.app.hy.yuewan.model.vo.GameData dataGameData = null;
        java.lang.String dataGameDataRateHeadshotKills = null;
        java.lang.String dataGameDataRateHeadshotKillsText = null;
        java.lang.String dataGameDataKills = null;
        java.lang.String dataFansNumber = null;
        java.lang.Boolean fullscreen = mFullscreen;
        com.callenix.app.hy.yuewan.model.vo.ZuDuiItem data = mData;
        int dataGameDataKdProgressjavaLangIntegerValueInt = 0;
        java.lang.String dataNickname = null;
        java.lang.String dataGameDataRank = null;
        java.lang.String dataGameDataKdProgress = null;
        java.lang.String dataFollowNumber = null;
        java.lang.String dataGameDataRate10Progress = null;
        java.lang.String dataAvatar = null;
        java.lang.String dataGameDataWins = null;
        java.lang.String dataGameDataRate10 = null;
        java.lang.String dataGameDataRate10Text = null;
        int dataGameDataRateHeadshotKillsProgressjavaLangIntegerValueInt = 0;
        java.lang.String dataGameDataRateHeadshotKillsProgress = null;
        int dataGameDataRate10Progressjava = 0;

        // Runs when fullscreen changed or on a full refresh. safeUnbox turns null into false. For
        // example, null or FALSE gives a ratio of 1.0f, and TRUE gives 1.171f. The 0x8 or 0x10 bit
        // records which branch was taken.
        if ((dirtyFlags & 0x5L) != 0) {

                // read fullscreen, null counts as false
                boolean fullscreenUnboxed = ViewDataBinding.safeUnbox(fullscreen);
                dirtyFlags |= fullscreenUnboxed ? 0x10L : 0x8L;
                fullscreenFloatConstFloat11710f1f = ((fullscreenUnboxed) ? (1.171f) : (1.0f));
        }
        // If data is null, or its game_data is null, the matching strings stay null. The
        // DataBindingHelper conversions below still run and receive those nulls.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.fans_number
                    dataFansNumber = data.getFans_number();
                    // read data.follow_number
                    dataFollowNumber = data.getFollow_number();
                    // read data.game_data
                    dataGameData = data.getGame_data();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }

                if (dataGameData != null) {
                    // read data.game_data.RoundsPlayed
                    dataGameDataRoundsPlayed = dataGameData.getRoundsPlayed();
                    // read data.game_data.rankPoints
                    dataGameDataRank = dataGameData.getRankPoints();
                    // read data.game_data.kd_progress
                    dataGameDataKdProgress = dataGameData.getKdProgress();
                    // read data.game_data.kd
                    dataGameDataKd = dataGameData.getKd();
                    // read data.game_data.rate10
                    dataGameDataRate10 = dataGameData.getRate10();
                    // read data.game_data.kills
                    dataGameDataKills = dataGameData.getKills();
                    // read data.game_data.rate_headshot_kills
                    dataGameDataRateHeadshotKills = dataGameData.getRateHeadshotKills();
                    // read data.game_data.wins
                    dataGameDataWins = dataGameData.getWins();
                    // read data.game_data.rate_headshot_kills_progress
                    dataGameDataRateHeadshotKillsProgress = dataGameData.getRateHeadshotKillsProgress();
                    // read data.game_data.rate10_progress
                    dataGameDataRate10Progress = dataGameData.getRate10Progress();
                }

                // read DataBindingHelper.percentageToProgress(data.game_data.kd_progress)
                dataGameDataKdProgressjavaLangIntegerValueInt = DataBindingHelper.percentageToProgress(dataGameDataKdProgress);
                // read DataBindingHelper.percentageText(data.game_data.rate10)
                dataGameDataRate10Text = DataBindingHelper.percentageText(dataGameDataRate10);
                // read DataBindingHelper.percentageText(data.game_data.rate_headshot_kills)
                dataGameDataRateHeadshotKillsText = DataBindingHelper.percentageText(dataGameDataRateHeadshotKills);
                // read DataBindingHelper.percentageToProgress(data.game_data.rate_headshot_kills_progress)
                dataGameDataRateHeadshotKillsProgressjavaLangIntegerValueInt = DataBindingHelper.percentageToProgress(dataGameDataRateHeadshotKillsProgress);
                // read DataBindingHelper.percentageToProgress(data.game_data.rate10_progress)
                dataGameDataRate10Progressjava = DataBindingHelper.percentageToProgress(dataGameDataRate10Progress);
        }

        // Uses the same mask as the block above, so text, progress and avatar views are written
        // only when data changed or on a full refresh. Text views given null end up showing empty
        // text.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, dataGameDataRoundsPlayed);
            TextViewBindingAdapter.setText(this.mboundView11, dataGameDataRank);
            TextViewBindingAdapter.setText(this.mboundView8, dataGameDataKills);
            TextViewBindingAdapter.setText(this.mboundView9, dataGameDataWins);
            TextViewBindingAdapter.setText(this.teamProfileItemAttentionCountTv, dataFollowNumber);
            com.callenix.app.hy.misc.util.DataBindingHelper.bindAvatarImage(this.teamProfileItemAvatarIv, dataAvatar);
            // The progress bars take the int values that percentageToProgress produced from the
            // *_progress strings. The text views next to them show percentageText of rate10 and
            // rate_headshot_kills, except that kd is shown as raw text.
            this.teamProfileItemBtlPb.setProgress(dataGameDataRateHeadshotKillsProgressjavaLangIntegerValueInt);
            TextViewBindingAdapter.setText(this.teamProfileItemBtlTv, dataGameDataRateHeadshotKillsText);
            TextViewBindingAdapter.setText(this.teamProfileItemFansCountTv, dataFansNumber);
            this.teamProfileItemKdaPb.setProgress(dataGameDataKdProgressjavaLangIntegerValueInt);
            TextViewBindingAdapter.setText(this.teamProfileItemKdaTv, dataGameDataKd);
            TextViewBindingAdapter.setText(this.teamProfileItemNameTv, dataNickname);
            this.teamProfileItemQslPb.setProgress(dataGameDataRate10Progressjava);
            TextViewBindingAdapter.setText(this.teamProfileItemQslTv, dataGameDataRate10Text);
        }
        // Only the image ratio depends on fullscreen, so changing fullscreen alone leaves every
        // text and progress view untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.teamProfileItemIv.setRatio(fullscreenFloatConstFloat11710f1f);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullscreen
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): fullscreen ? 1.171f : 1.0f == 1.0f
        flag 4 (0x10L): fullscreen ? 1.171f : 1.0f == 1.171f
    flag mapping end*/
}
