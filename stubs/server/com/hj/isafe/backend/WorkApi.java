// Backend replacement (stubs/server): work records, work time and attendance.
package com.hj.isafe.backend;

public class WorkApi {

    WorkApi(Backend backend) {
    }
}
