package com.callenix.peiwan.mvp.sale.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The "bayuan" banner's target. HomeFragmentChild drops such banners before showing them, and
 * nothing in the tree shows this screen's content, so it holds nothing.
 */
public class SaleActivity extends AppCompatActivity {
}
