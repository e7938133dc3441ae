/*
 * Gives a fluent entry point that collects an activity, an optional label and guide pages in
 * order, then makes a Controller and shows it at once.
 */
package com.callenix.peiwan.widget.guide;

import android.app.Activity;

import com.callenix.peiwan.widget.guide.core.Controller;
import com.callenix.peiwan.widget.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * First-use guide pages drawn over an activity; a label's guide is shown only once.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Pages are shown in the order they were added.
         */
        private final List<GuidePage> pages = new ArrayList<>();
        /**
         * Left null, nothing is recorded and the guide shows on every call.
         */
        private String label;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /**
         * Each call makes a new independent Controller. It is returned so the caller can jump to a
         * page or end the guide.
         */
        public Controller show() {
            Controller controller = new Controller(activity, label, pages);
            controller.show();
            return controller;
        }
    }
}
