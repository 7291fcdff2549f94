// Stand-in for AndPermission (com.yanzhenjie.permission): told which permissions were granted or denied.
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
