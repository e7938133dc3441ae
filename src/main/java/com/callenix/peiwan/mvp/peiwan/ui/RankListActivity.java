package com.callenix.peiwan.mvp.peiwan.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The companion's rank list that PWHomeActivity's rank row opens (extra "uid"). Nothing in the tree
 * shows its content or endpoint, so it holds nothing.
 */
public class RankListActivity extends AppCompatActivity {
}
