// Backend replacement (stubs/server): notices to users (admin, announcement, safety, task, briefing notices), receipts, member details and SOS alarms.
package com.hj.isafe.backend;

public class InformApi {

    InformApi(Backend backend) {
    }
}
