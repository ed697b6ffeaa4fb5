// Stand-in for Material Components' TabLayoutMediator (its TabLayout needs the MaterialComponents
// theme, which aapt cannot build here): one tab per ViewPager2 page, kept in step both ways.
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final boolean smoothScroll;
    private final TabConfigurationStrategy strategy;

    /** autoRefresh is false in the app: the tabs are made once, from the adapter set before attach. */
    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, boolean autoRefresh,
                             boolean smoothScroll, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
        this.strategy = strategy;
    }

    public void attach() {
        tabLayout.removeAllViews();
        // With no adapter set this throws NullPointerException; Material's mediator throws
        // IllegalStateException instead.
        int count = viewPager.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        if (count > 0) {
            tabLayout.selectTab(viewPager.getCurrentItem());
        }
        tabLayout.onTabTapped = position -> viewPager.setCurrentItem(position, smoothScroll);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(position);
            }
        });
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
