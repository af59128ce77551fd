// Backend replacement (stubs/server): violation types and records, and hazards.
package com.hj.isafe.backend;

public class IllegalApi {

    IllegalApi(Backend backend) {
    }
}
