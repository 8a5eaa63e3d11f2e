// Stand-in for com.hjq.permissions.XXPermissions of XXPermissions (com.hjq.permissions, not served).
package com.hjq.permissions;

public class XXPermissions {
}
