// Backend replacement (stubs/server): tasks, their assignment, tracking, completion and history.
package com.hj.isafe.backend;

public class TaskApi {

    TaskApi(Backend backend) {
    }
}
