// Backend replacement (stubs/server): helmets, pairing them with people, and pairing history.
package com.hj.isafe.backend;

public class HelmetApi {

    HelmetApi(Backend backend) {
    }

    /** Code of the helmet paired with the user, or null. */
    public String helmetOf(int userId) {
        return null;
    }
}
