// Backend replacement (stubs/server): task and violation statistics, member positions and tracks.
package com.hj.isafe.backend;

public class StatApi {

    StatApi(Backend backend) {
    }
}
