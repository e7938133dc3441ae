/*
 * Hosts a single PWListFragment for one category, setting the title from class_name and passing
 * class_id on as the fragment's classid argument.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;

/**
 * One category's companions (extras "class_name", "class_id"), opened from the home categories and
 * AllServiceActivity; the list is a PWListFragment.
 */
public class PWListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pw_list;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle(getIntent().getStringExtra("class_name"));
        Fragment fragment = new PWListFragment();
        Bundle bundle = new Bundle();
        // Any boxed id becomes text, e.g. Integer 5 becomes "5".
        bundle.putString("classid", String.valueOf(getIntent().getSerializableExtra("class_id")));
        fragment.setArguments(bundle);
        // replace leaves only this fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public void initListener() {
    }
}
