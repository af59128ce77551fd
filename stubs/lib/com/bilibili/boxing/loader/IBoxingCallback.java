// Stand-in for Boxing's IBoxingCallback (stubs/).
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
