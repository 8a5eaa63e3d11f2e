/*
 * Maps an integer error code to a fixed Chinese description for display. Codes are grouped by
 * hundreds: 0 to 2 are general, the 100s cover connection values, the 200s account and session
 * state, the 300s server access, the 400s files, the 500s messages, the 600s groups, the 700s chat
 * rooms and the 800s calls and meetings. Any code without its own case, including gaps inside a
 * group and negative numbers, falls to the default unknown-error text.
 */
package easeui.utils;

public class ErrorCodeTip {
    /**
     * A pure lookup with no state, where every case returns directly so nothing falls through; for
     * example 206 returns the text for being logged in on another device, while 501, having no
     * case, returns the default.
     */
    public static String ErrorInfo(int errorcode) {
        switch (errorcode) {
            case 0: {
                return "无错误";
            }
            case 1: {
                return "一般错误，未细分的错误一般通过此errorcode抛出来";
            }
            case 2: {
                return "网络异常";
            }
            // Codes 100 to 104 reject values the client supplies: appkey, user id, password, url
            // and token.
            case 100: {
                return "appkey不正确";
            }
            case 101: {
                return "用户id不正确";
            }
            case 102: {
                return "密码不正确";
            }
            case 103: {
                return "url不正确";
            }
            case 104: {
                return "token无效";
            }
            // Codes 200 to 217 describe login and account state; 206 and 217 both concern another
            // device taking over the account.
            case 200: {
                return "用户已登录";
            }
            case 201: {
                return "用户未登录";
            }
            case 202: {
                return "用户id或密码错误";
            }
            case 203: {
                return "用户已经存在";
            }
            case 204: {
                return "不存在此用户";
            }
            case 205: {
                return "参数不合法";
            }
            case 206: {
                return "账户在另外一台设备登录";
            }
            case 207: {
                return "账户被删除";
            }
            case 208: {
                return "注册失败";
            }
            case 209: {
                return "更新用户信息失败";
            }
            case 210: {
                return "用户没有该操作权限";
            }
            case 211: {
                return "绑定设备token失败";
            }
            case 212: {
                return "解绑设备token失败";
            }
            case 213: {
                return "当前帐户已经绑定另外的设备，不允许当前设备自动登录";
            }
            case 214: {
                return "当前用户登陆的设备数过多";
            }
            case 215: {
                return "用户在群组和聊天室被禁言";
            }
            case 216: {
                return "用户修改密码";
            }
            case 217: {
                return "用户被其他设备踢掉";
            }
            // Codes 300 to 305 report failures to reach or get answers from the server, including
            // DNS and feature limits.
            case 300: {
                return "无法访问到服务器";
            }
            case 301: {
                return "等待服务器响应超时";
            }
            case 302: {
                return "服务器繁忙";
            }
            case 303: {
                return "未知的server异常";
            }
            case 304: {
                return "获取dns失败";
            }
            case 305: {
                return "IM功能限制";
            }
            // Codes 400 to 405 cover file existence, validity, upload, download, deletion and
            // size.
            case 400: {
                return "文件不存在";
            }
            case 401: {
                return "文件不合法";
            }
            case 402: {
                return "文件上传失败";
            }
            case 403: {
                return "文件下载失败";
            }
            case 404: {
                return "文件删除失败";
            }
            case 405: {
                return "文件太大";
            }
            // Only 500, 502 and 503 are listed in this group.
            case 500: {
                return "消息不合法";
            }
            case 502: {
                return "消息发送过快，触发限流";
            }
            case 503: {
                return "消息加解密错误";
            }
            // Codes 600 to 605 and 700 to 705 use parallel layouts for groups and chat rooms: bad
            // id, already joined, not joined, no permission, full and not found.
            case 600: {
                return "群id不正确";
            }
            case 601: {
                return "已经加入的群组";
            }
            case 602: {
                return "尚未加入此群组";
            }
            case 603: {
                return "群组权限不够";
            }
            case 604: {
                return "群成员已满";
            }
            case 605: {
                return "群组不存在";
            }
            case 700: {
                return "聊天室id不正确";
            }
            case 701: {
                return "已经在此聊天室里";
            }
            case 702: {
                return "尚未加入此聊天室";
            }
            case 703: {
                return "聊天室权限不够";
            }
            case 704: {
                return "聊天室成员已满";
            }
            case 705: {
                return "聊天室不存在";
            }
            // Codes 800 to 822 cover one-to-one calls and meeting sessions, publishing,
            // subscribing and tickets.
            case 800: {
                return "callid无效";
            }
            case 801: {
                return "正在通话中";
            }
            case 802: {
                return "对方不在线";
            }
            case 803: {
                return "建立连接失败";
            }
            case 804: {
                return "会议创建失败";
            }
            case 805: {
                return "会议取消";
            }
            case 806: {
                return "已经加入";
            }
            case 807: {
                return "已经 Publish";
            }
            case 808: {
                return "已经 Subscribe";
            }
            case 809: {
                return "没有 Session";
            }
            case 810: {
                return "没有 Publish";
            }
            case 811: {
                return "没有 Subscribe";
            }
            case 812: {
                return "没有 Stream";
            }
            case 813: {
                return "会议 Ticket 无效";
            }
            case 814: {
                return "会议 Ticket 过期";
            }
            case 815: {
                return "会议会话过期";
            }
            case 816: {
                return "会议不存在或者已经解散";
            }
            case 817: {
                return "无效的摄像头编号";
            }
            case 818: {
                return "无效的会议参数";
            }
            case 819: {
                return "通话连接超时";
            }
            case 820: {
                return "通话加入超时";
            }
            case 821: {
                return "通过其他设备加入会议";
            }
            case 822: {
                return "会议解散";
            }
            // Reached by every code without its own case, such as 501, 218 or -1.
            default: {
                return "未知错误";
            }
        }
    }
}
