package com.callenix.peiwan.mvp.chatsocket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.bean.AppBean;

import java.util.ArrayList;

public class AppsAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<AppBean> mDdata = new ArrayList<>();

    public AppsAdapter(Context context, ArrayList<AppBean> strings) {
        super();
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        if (strings != null) {
            this.mDdata = strings;
        }
    }

    @Override
    public int getCount() {
        return mDdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mDdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        ViewHolder holder;
        if (convertView == null) {
            // 使用自定义的布局文件作为Item布局
            rootView = inflater.inflate(R.layout.item_app, null);
            // 我们把所有的控件对象封装到Holder中。
            holder = new ViewHolder();
            holder.iv_icon = rootView.findViewById(R.id.iv_icon);
            holder.tv_name = rootView.findViewById(R.id.tv_name);
            rootView.setTag(holder);
        } else {
            rootView = convertView;
            holder = (ViewHolder) rootView.getTag();
        }
        AppBean info = mDdata.get(position);
        if (info != null){
            holder.iv_icon.setBackgroundResource(info.getIcon());
            holder.tv_name.setText(info.getFuncName());
        }
        return rootView;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }
}
