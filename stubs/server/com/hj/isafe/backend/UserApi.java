// Backend replacement (stubs/server): the user's own profile, real-name verification and feedback.
package com.hj.isafe.backend;

public class UserApi {

    UserApi(Backend backend) {
    }
}
