// Stand-in for Boxing's BoxingConfig: the picker mode (stubs/).
package com.bilibili.boxing.model.config;

public class BoxingConfig {

    public enum Mode {
        SINGLE_IMG
    }

    private final Mode mode;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }
}
