// Backend replacement (stubs/server): the voice push that group chats post.
package com.hj.isafe.backend;

public class ChatApi {

    ChatApi(Backend backend) {
    }
}
