// Stand-in for iFlytek's InitListener (stubs/).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
