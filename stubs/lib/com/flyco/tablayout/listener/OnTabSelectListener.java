// Stand-in for FlycoTabLayout's OnTabSelectListener (stubs/).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
