/*
 * Gathers integer result codes as named constants, so other code can compare a numeric error value
 * against a readable name instead of a bare literal. The class holds no state and no methods.
 * Nothing here turns a number into text or checks that a value is known, so any such lookup lives
 * with the caller. Values fall into numeric bands, loosely marked by the section comments, but
 * declaration order does not follow value order and several bands are split across distant parts
 * of the class. The trailing number in the names repeats the assigned value, so a constant can be
 * found by searching for the code it carries.
 */
package com.alrezo.tornado.intelligent.monitor.helper;

/**
 * The fields are public static final int and set from int literals, so they are constant
 * expressions that the compiler copies into every class that reads them. After changing a value
 * here, classes that use it must be recompiled, or they keep the old number. Because they are
 * constants, the fields can serve as case labels in a switch over an error code. Two labels with
 * the same value in one switch are rejected at compile time.
 */
public class HikError {
    /**************************错误码定义开始**********************************************/
//1.一般错误码
    public static final int NET_DVR_NOERROR_0 =0;                 /*没有错误*/
    /**
     * Bad credentials have several distinct values in this class: 1 here, 1100 declared beside the
     * 12x entries, 152 for an unknown user name and 153 for a locked one. Code that reacts to a
     * failed login has to list each value it cares about. Matching only 1 sends 1100 to whatever
     * generic branch the caller has.
     */
    public static final int NET_DVR_PASSWORD_ERROR_1  =1;           /*用户名密码错误*/
    public static final int NET_DVR_NOENOUGHPRI_2  =2;         /*权限不足*/
    public static final int NET_DVR_NOINIT_3  =3  ;                   /*没有初始化*/
    public static final int NET_DVR_CHANNEL_ERROR_4  = 4;                /*通道号错误*/
    /**
     * Two user-count limits are separate codes: 5 here for clients connected to the device, and 52
     * for the device-side user count. A back-off or retry rule keyed on one of them does not cover
     * the other.
     */
    public static final int NET_DVR_OVER_MAXLINK_5  =5 ;               /*连接到DVR的客户端个数超过最大*/
    public static final int NET_DVR_VERSIONNOMATCH_6   = 6;          /*版本不匹配*/
    public static final int NET_DVR_NETWORK_FAIL_CONNECT_7 = 7;                /*连接服务器失败*/
    public static final int NET_DVR_NETWORK_SEND_ERROR_8  = 8;                 /*向服务器发送失败*/
    public static final int NET_DVR_NETWORK_RECV_ERROR_9  =9;            /*从服务器接收数据失败*/
    /**
     * The connect, send, receive, receive-timeout and bad-data codes are the contiguous values 7
     * to 11, so a range test 7 <= code <= 11 picks out network transfer failures. 14, a command
     * that timed out on the device, lies outside that range and is not caught by it.
     */
    public static final int NET_DVR_NETWORK_RECV_TIMEOUT_10  =10;                 /*从服务器接收数据超时*/
    public static final int NET_DVR_NETWORK_ERRORDATA_11  =11;                   /*传送的数据有误*/
    /**
     * Call-order errors exist under three values in this class: 12 here, 910 in the video-wall
     * block and 604 in the audio intercom block. The value depends on which layer reports it, so a
     * check for misuse of call order needs all three.
     */
    public static final int NET_DVR_ORDER_ERROR_12  =12;                     /*调用次序错误*/
    public static final int NET_DVR_OPERNOPERMIT_13   =13;                      /*无此权限*/
    public static final int NET_DVR_COMMANDTIMEOUT_14  =14;                    /*DVR命令执行超时*/
    public static final int NET_DVR_ERRORSERIALPORT_15   =15;                    /*串口号错误*/
    public static final int NET_DVR_ERRORALARMPORT_16  =16;                     /*报警端口号错误*/
    public static final int NET_DVR_PARAMETER_ERROR_17   =17;                    /*参数错误*/
    public static final int NET_DVR_CHAN_EXCEPTION_18  =18;                     /*服务器通道处于错误状态*/
    public static final int NET_DVR_NODISK_19  =19;                          /*没有硬盘*/
    public static final int NET_DVR_ERRORDISKNUM_20   =20;                       /*硬盘号错误*/
    public static final int NET_DVR_DISK_FULL_21  =21;                         /*服务器硬盘满*/
    public static final int NET_DVR_DISK_ERROR_22  =22;                         /*服务器硬盘出错*/
    public static final int NET_DVR_NOSUPPORT_23  =23;                     /*服务器不支持*/
    public static final int NET_DVR_BUSY_24  =24;                         /*服务器忙*/
    public static final int NET_DVR_MODIFY_FAIL_25   =25;                    /*服务器修改不成功*/
    public static final int NET_DVR_PASSWORD_FORMAT_ERROR_26  =26;               /*密码输入格式不正确*/
    public static final int NET_DVR_DISK_FORMATING_27   =27;                 /*硬盘正在格式化，不能启动操作*/
    public static final int NET_DVR_DVRNORESOURCE_28   =28;                 /*DVR资源不足*/
    public static final int NET_DVR_DVROPRATEFAILED_29  =29;                   /*DVR操作失败*/
    public static final int NET_DVR_OPENHOSTSOUND_FAIL_30  =30;              /*打开PC声音失败*/
    public static final int NET_DVR_DVRVOICEOPENED_31   =31;                 /*服务器语音对讲被占用*/
    public static final int NET_DVR_TIMEINPUTERROR_32    =32;                 /*时间输入不正确*/
    public static final int NET_DVR_NOSPECFILE_33   =33;                     /*回放时服务器没有指定的文件*/
    public static final int NET_DVR_CREATEFILE_ERROR_34   =34;                 /*创建文件出错*/
    public static final int NET_DVR_FILEOPENFAIL_35    =35;                    /*打开文件出错*/
    /**
     * Buffer too small is 43 in this band and 1001 in the XML band. A grow-the-buffer-and-retry
     * path keyed only on 43 does not react to a parse call that reports 1001.
     */
    public static final int NET_DVR_OPERNOTFINISH_36    =36;                   /*上次的操作还没有完成*/
    public static final int NET_DVR_GETPLAYTIMEFAIL_37   =37;                 /*获取当前播放的时间出错*/
    public static final int NET_DVR_PLAYFAIL_38  =38;                        /*播放出错*/
    public static final int NET_DVR_FILEFORMAT_ERROR_39    =39;                /*文件格式不正确*/
    public static final int NET_DVR_DIR_ERROR_40  =40;                        /*路径错误*/
    public static final int NET_DVR_ALLOC_RESOURCE_ERROR_41   =41;                   /*资源分配错误*/
    public static final int NET_DVR_AUDIO_MODE_ERROR_42    =42;               /*声卡模式错误*/
    public static final int NET_DVR_NOENOUGH_BUF_43    =43;                  /*缓冲区太小*/
    public static final int NET_DVR_CREATESOCKET_ERROR_44    =44;             /*创建SOCKET出错*/
    public static final int NET_DVR_SETSOCKET_ERROR_45   =45;                /*设置SOCKET出错*/
    public static final int NET_DVR_MAX_NUM_46  =46;                        /*个数达到最大*/
    public static final int NET_DVR_USERNOTEXIST_47    =47;                 /*用户不存在*/
    public static final int NET_DVR_WRITEFLASHERROR_48   =48;              /*写FLASH出错*/
    public static final int NET_DVR_UPGRADEFAIL_49  =49;                        /*DVR升级失败*/
    public static final int NET_DVR_CARDHAVEINIT_50 =50;                     /*解码卡已经初始化过*/
    public static final int NET_DVR_PLAYERFAILED_51   =51;                   /*调用播放库中某个函数失败*/
    public static final int NET_DVR_MAX_USERNUM_52   =52;                    /*设备端用户数达到最大*/
    public static final int NET_DVR_GETLOCALIPANDMACFAIL_53   =53;              /*获得客户端的IP地址或物理地址失败*/
    public static final int NET_DVR_NOENCODEING_54  =54;                     /*该通道没有编码*/
    public static final int NET_DVR_IPMISMATCH_55   =55;                    /*IP地址不匹配*/
    public static final int NET_DVR_MACMISMATCH_56    =56;               /*MAC地址不匹配*/
    public static final int NET_DVR_UPGRADELANGMISMATCH_57    =57;          /*升级文件语言不匹配*/
    public static final int NET_DVR_MAX_PLAYERPORT_58   =58;                 /*播放器路数达到最大*/
    public static final int NET_DVR_NOSPACEBACKUP_59   =59;                  /*备份设备中没有足够空间进行备份*/
    public static final int NET_DVR_NODEVICEBACKUP_60   =60;                /*没有找到指定的备份设备*/
    public static final int NET_DVR_PICTURE_BITS_ERROR_61   =61;             /*图像素位数不符，限24色*/
    public static final int NET_DVR_PICTURE_DIMENSION_ERROR_62   =62;         /*图片高*宽和系统采集的不符*/
    public static final int NET_DVR_PICTURE_SIZ_ERROR_63   =63;               /*图片大小超过限制*/
    public static final int NET_DVR_LOADPLAYERSDKFAILED_64  =64;             /*载入当前目录下Player Sdk出错*/
    public static final int NET_DVR_LOADPLAYERSDKPROC_ERROR_65   =65;        /*找不到Player Sdk中某个函数入口*/
    public static final int NET_DVR_LOADDSSDKFAILED_66   =66;               /*载入当前目录下DSsdk出错*/
    public static final int NET_DVR_LOADDSSDKPROC_ERROR_67    =67;           /*找不到DsSdk中某个函数入口*/
    public static final int NET_DVR_DSSDK_ERROR_68  =68;                        /*调用硬解码库DsSdk中某个函数失败*/
    public static final int NET_DVR_VOICEMONOPOLIZE_69  =69;                 /*声卡被独占*/
    public static final int NET_DVR_JOINMULTICASTFAILED_70  =70;            /*加入多播组失败*/
    public static final int NET_DVR_CREATEDIR_ERROR_71  =71;                 /*建立日志文件目录失败*/
    public static final int NET_DVR_BINDSOCKET_ERROR_72   =72;               /*绑定套接字失败*/
    /**
     * Codes 80, 81 and 82 form a triple for importing parameters. The last digit gives the check
     * that refused the import: 0 for device model, 1 for language, 2 for software version.
     */
    public static final int NET_DVR_SOCKETCLOSE_ERROR_73    =73;             /*socket连接中断，此错误通常是由于连接中断或目的地不可达*/
    public static final int NET_DVR_USERID_ISUSING_74   =74;                   /*注销时用户ID正在进行某操作*/
    public static final int NET_DVR_SOCKETLISTEN_ERROR_75   =75;               /*监听失败*/
    public static final int NET_DVR_PROGRAM_EXCEPTION_76   =76;                /*程序异常*/
    public static final int NET_DVR_WRITEFILE_FAILED_77   =77;                 /*写文件失败*/
    public static final int NET_DVR_FORMAT_READONLY_78  =78;                   /*禁止格式化只读硬盘*/
    public static final int NET_DVR_WITHSAMEUSERNAME_79  =79;                /*用户配置结构中存在相同的用户名*/
    public static final int NET_DVR_DEVICETYPE_ERROR_80   =80;                   /*导入参数时设备型号不匹配*/
    public static final int NET_DVR_LANGUAGE_ERROR_81   =81;                 /*导入参数时语言不匹配*/
    public static final int NET_DVR_PARAVERSION_ERROR_82   =82;             /*导入参数时软件版本不匹配*/
    public static final int NET_DVR_IPCHAN_NOTALIVE_83     =83;              /*预览时重连停止，只有当报IP通道不在线才会出现*/
    public static final int NET_DVR_RTSP_SDK_ERROR_84     =84;               /*加载高清IPC通讯RTSPSDK失败*/
    public static final int NET_DVR_CONVERT_SDK_ERROR_85     =85;            /*加载转码库失败*/
    public static final int NET_DVR_IPC_COUNT_OVERFLOW_86    =86;            /*超出最大的ip接入通道数*/
    public static final int NET_DVR_MAX_ADD_NUM_87     =87;                  /*智能交通设备添加通道达到上限*/
    public static final int NET_DVR_PARAMMODE_ERROR_88  =88;                  /*智能交通设备通道工作模式错误*/
    public static final int NET_DVR_CODESPITTER_OFFLINE_89     =89;        /*前端codesplitter离线*/
    public static final int NET_DVR_BACKUP_COPYING_90     =90;             /*设备正在备份*/
    public static final int NET_DVR_CHAN_NOTSUPPORT_91  =91 ;              /*通道不支持该功能*/
    public static final int NET_DVR_CALLINEINVALID_92  =92  ;               /*标定线无效*/
    public static final int NET_DVR_CALCANCELCONFLICT_93  =93 ;             /*标定取消时发生冲突*/
    public static final int NET_DVR_CALPOINTOUTRANGE_94   =94  ;             /*标定点超出范围*/
    public static final int NET_DVR_FILTERRECTINVALID_95  =95;              /*尺寸滤波框无效*/
    public static final int NET_DVR_DDNS_DEVOFFLINE_96   =96;              /*DDNS设备离线 */
    public static final int NET_DVR_DDNS_INTER_ERROR_97   =97;               /*DDNS接口错误 */
    public static final int NET_DVR_FUNCTION_NOT_SUPPORT_OS_98  =98;         /*此功能在该操作系统中不支持 */
    public static final int NET_DVR_DEC_CHAN_REBIND_99   =99;                 /*解码通道重复绑定 */
    public static final int NET_DVR_INTERCOM_SDK_ERROR_100   =100;           /*加载当前目录下IntercomSDK 失败 */
    public static final int NET_DVR_NO_CURRENT_UPDATEFILE_101   =101;          /*没有找到待升级的文件 */
    public static final int NET_DVR_USER_NOT_SUCC_LOGIN_102   =102;            /*用户没有登陆 */
    public static final int NET_DVR_USE_LOG_SWITCH_FILE_103   =103;            /*用户正在使用日志开关文件 */
    public static final int NET_DVR_POOL_PORT_EXHAUST_104     = 104;          /*连接池端口用尽*/
    public static final int NET_DVR_PACKET_TYPE_NOT_SUPPORT_105    =105;         /*包类型不对 */
    public static final int NET_DVR_IPPARA_IPID_ERROR_106    =106;            /*ID号不存在 */
    public static final int NET_DVR_LOAD_HCPREVIEW_SDK_ERROR_107    =107;     /*加载HCPreview.dll库失败 */
    public static final int NET_DVR_LOAD_HCVOICETALK_SDK_ERROR_108    =108;   /*加载 HCVoiceTalk.dll库失败 */
    public static final int NET_DVR_LOAD_HCALARM_SDK_ERROR_109    =109;      /*加载HCAlarm.dll库失败 */
    public static final int NET_DVR_LOAD_HCPLAYBACK_SDK_ERROR_110    =110;   /*加载HCPlayBack.dll库失败 */
    public static final int NET_DVR_LOAD_HCDISPLAY_SDK_ERROR_111    =111;    /*加载HCDisplay.dll库失败 */
    public static final int NET_DVR_LOAD_HCINDUSTRY_SDK_ERROR_112    =112;   /*加载 HCIndustry.dll库失败 */
    public static final int NET_DVR_LOAD_HCGENERALCFGMGR_SDK_ERROR_113    =113;  /*加载HCGeneralCfgMgr.dll库失败 */
    /**
     * 114 closes the general run, and every integer from 0 through 114 is declared above in
     * ascending order. No constant in this class holds 115 to 120, so a switch over these codes
     * sends those values to its default branch.
     */
    public static final int NET_DVR_LOAD_HCCOREDEVCFG_SDK_ERROR_114    =114;  /*加载HCCoreDevCfg.dll库失败 */
    /**
     * The version-mismatch codes 122 to 128 pair with the COM mismatch codes 136 to 142 at a fixed
     * offset of 14. For example, the HCALARM entries are 124 and 124 + 14 = 138, and the
     * HCGENERALCFGMGR entries are 128 and 142. Any mapping from one family to the other relies on
     * both ranges staying as declared.
     */
    public static final int NET_DVR_CORE_VER_MISMATCH_121  =121;              /*HCCore.dll 与 SDK 版本不匹配 */
    public static final int NET_DVR_CORE_VER_MISMATCH_HCPREVIEW_122   =122;     /*HCCore.dll 与 HCPreview.dll 版本不匹配 */
    public static final int NET_DVR_CORE_VER_MISMATCH_HCVOICETALK_123    =123;    /*HCCore.dll 与 HCVoiceTalk.dll 版本不匹配 */
    public static final int NET_DVR_CORE_VER_MISMATCH_HCALARM_124    =124;    /*HCCore.dll 与 HCAlarm.dll 版本不匹配 */
    public static final int NET_DVR_CORE_VER_MISMATCH_HCPLAYBACK_125     =125;    /*HCCore.dll 与 HCPlayBack.dll 版本不匹配 */
    public static final int NET_DVR_CORE_VER_MISMATCH_HCDISPLAY_126    =126;  /*HCCore.dll 与 HCDisplay.dll 版本不匹配 */
    public static final int NET_DVR_CORE_VER_MISMATCH_HCINDUSTRY_127     =127;    /*HCCore.dll 与 HCIndustry.dll 版本不匹配 */
    public static final int NET_DVR_CORE_VER_MISMATCH_HCGENERALCFGMGR_128    =128;    /*HCCore.dll 与 HCGeneralCfgMgr.dll 版本不匹配 */
    /**
     * 1100 is declared among the 120s and 130s even though its value is far above them. The
     * position of a constant in the source has no effect on its value. Class.getDeclaredFields
     * makes no promise about field order, so a table built by reflection must sort by value itself
     * if it needs numeric order.
     */
    public static final int ERROR_NET_DVR_PASSWORD_ERROR_1100     =1100;    /*用户名或密码错误 */
    public static final int NET_DVR_COM_VER_MISMATCH_HCPREVIEW_136    =136;    /*COM 版本不一致: HCPreview */
    public static final int NET_DVR_COM_VER_MISMATCH_HCVOICETALK_137     =137;    /*COM 版本不一致: HCVoiceTalk */
    public static final int NET_DVR_COM_VER_MISMATCH_HCALARM_138      =138;   /*COM 版本不一致: HCAlarm */
    public static final int NET_DVR_COM_VER_MISMATCH_HCPLAYBACK_139     =139;    /*COM 版本不一致: HCPlayBack */
    public static final int NET_DVR_COM_VER_MISMATCH_HCDISPLAY_140     =140;    /*COM 版本不一致: HCDisplay */
    public static final int NET_DVR_COM_VER_MISMATCH_HCINDUSTRY_141    =141;    /*COM 版本不一致: HCIndustry */
    public static final int NET_DVR_COM_VER_MISMATCH_HCGENERALCFGMGR_142    =142;   /*COM 版本不一致: HCGeneralCfgMgr */
    /**
     * 150 and 152 to 154 are user-account codes, and no constant here holds 151. 154, an illegal
     * user ID, is a separate value from 102 (user not logged in) and 74 (user ID busy during
     * logout), so three different codes can concern the same user ID.
     */
    public static final int NET_DVR_ALIAS_DUPLICATE_150    =150;          /*别名重复 */
    public static final int NET_DVR_USERNAME_NOT_EXIST_152  =152;           /*用户名不存在 */
    public static final int NET_ERR_USERNAME_LOCKED_153  =153;              /*用户名已锁定 */
    public static final int NET_DVR_INVALID_USERID_154   =154 ;             /*非法用户ID */
    public static final int NET_DVR_LOW_LOGIN_VERSION_155  =155;            /*用户绑定的手机版本低*/
    public static final int NET_DVR_LOAD_LIBEAY32_DLL_ERROR_156  =156;      /*Libeay32.dll未加载或版本不匹配*/
    public static final int NET_DVR_LOAD_SSLEAY32_DLL_ERROR_157   =157;        /*Ssleay32.dll未加载或版本不匹配 */
    public static final int NET_ERR_LOAD_LIBICONV_158       =158;            /*Libiconv加载失败 */
    /**
     * From 165 the declarations run out of numeric order: 166, 167, 165, 171, 169, 168, 172, 173,
     * 170, 174, 176, 175, and then 177 to 188 with 187 before 186. Sorted, this run holds each
     * value from 165 through 188 once. Reading it top to bottom does not give the sequence.
     */
    public static final int NET_DVR_NAS_SERVER_INVALID_DIR_166      =166;   /* NAS服务器上存在同名目录 */
    public static final int NET_DVR_NAS_SERVER_NOENOUGH_PRI_167   =167;  /* NAS服务器用户无权限或密码错误 */
    public static final int NET_DVR_TEST_SERVER_FAIL_CONNECT_165      =165;   /*连接测试服务器失败 */
    public static final int NET_DVR_EMAIL_SERVER_CONNECT_EXCEPTION_WITH_SMTP_171   =171;  /*邮箱服务器在与SMTP通信异常*/
    public static final int NET_DVR_EMAIL_SERVER_NOT_CONFIG_GATEWAY_169     =169;    /*邮箱服务器没有正确配置网关*/
    public static final int NET_DVR_EMAIL_SERVER_NOT_CONFIG_DNS_168     =168;        /*邮箱服务器没有正确配置DNS*/
    public static final int NET_DVR_FTP_SERVER_FAIL_CREATE_DIR_172   =172;   /*FTP服务器创建目录失败*/
    public static final int NET_DVR_FTP_SERVER_NO_WRITE_PIR_173    =173;     /*FTP服务器无目录写入权限*/
    public static final int NET_DVR_TEST_SERVER_PASSWORD_ERROR_170    =170;   /*测试服务器用户名或密码错误*/
    public static final int NET_DVR_IP_CONFLICT_174    =174;     /*与当前通道IP地址冲突（PPPoE拨号时本地IP地址与制定通道IP地址相同，或者相机拨号获取的IP地址与本地IP或通道IP地址相同）*/
    public static final int NET_DVR_STORAGEPOOL_INVALID_176   =176;     /*无效的存储池*/
    public static final int NET_DVR_INSUFFICIENT_STORAGEPOOL_SPACE_175   =175;     /*存储池空间不足*/
    public static final int NET_DVR_EFFECTIVENESS_REBOOT_177     =177;     /*该配置生效需要重启设备*/
    public static final int NET_ERR_ANR_ARMING_EXIST_178     =178;         /*由于该alarmhost已经布防，因此需要先撤防，方可进行后续操作*/
    public static final int NET_ERR_UPLOADLINK_EXIST_179     =179;         /*该上传通道已存在*/
    public static final int NET_ERR_INCORRECT_FILE_FORMAT_180       =180;    /*文件格式不正确*/
    public static final int NET_ERR_INCORRECT_FILE_CONTENT_181      =181;    /*文件内容不正确*/
    public static final int NET_ERR_MAX_HRUDP_LINK_182      =182;        /*HRUDP链接达到上限*/
    /**
     * 183 and 187 share the MAX_PORT_MULTIPLEX stem and the same description, but they are two
     * different ints. A test against one name does not match the other, so a handler for this
     * condition compares against both NET_SDK_ERR_MAX_PORT_MULTIPLEX_183 and
     * NET_SDK_ERR_MAX_PORT_MULTIPLEX_187.
     */
    public static final int NET_SDK_ERR_MAX_PORT_MULTIPLEX_183      =183;    /*解码器端口复用次数达到上限*/
    public static final int NET_SDK_ERR_CREATE_PORT_MULTIPLEX_184         =184;      /*创建端口复用失败*/
    public static final int NET_DVR_NONBLOCKING_CAPTURE_NOTSUPPORT_185   =185;      /*设备不支持非阻塞式抓拍*/
    public static final int NET_SDK_ERR_MAX_PORT_MULTIPLEX_187          =187;     /*解码器端口复用次数达到上限*/
    public static final int NET_SDK_ERR_FUNCTION_INVALID_186         =186;        /*中心服务器不支持该功能*/
    public static final int NET_DVR_INVALID_LINK_188      =188;             /*设备接入中心服务器无效链接*/
    /**
     * The 2100 band starts out of order: 2103, 2104, 2102, 2105, 2106, 2100, 2101. With the lines
     * that follow it covers 2100 through 2111 once each, then resumes at 2116. No constant holds
     * 2112 to 2115.
     */
    public static final int NET_DVR_ERR_OUT_OF_RES_2103       =2103;           /*网络资源耗尽 */
    public static final int NET_DVR_ERR_CONFLICT_TO_LOCALIP_2104    =2104;          /* 冲突：与本地IP地址冲突 */
    public static final int NET_DVR_ERR_ADD_IPC_2102   =2102;                  /*Device Net SDK：接入IPC从无到有（设备命令扩展） */
    public static final int NET_DVR_ERR_IP_SET_2105    =2105;                 /*IP地址设置错误 */
    public static final int NET_DVR_ERR_PORT_SET_2106   =2106;                     /*端口设置错误 */
    public static final int NET_DVR_ERR_FILE_NOT_COMPLETE_2100   =2100;     /*设备升级时：文件包不完整或已损坏 */
    public static final int NET_DVR_ERR_IPC_EXIST_2101      =2101;          /*接入IPC：不支持多个相同接入的IPC设备 */
    public static final int NET_ERR_WAN_NOTSUPPORT_2107     =2107;          /*带宽不支持（接入不同带宽设备时） */
    public static final int NET_ERR_MUTEX_FUNCTION_2108    =2108;           /*功能冲突（前端设备特殊功能互斥，比如同时启动温度测量和人体测量） */
    public static final int NET_ERR_QUESTION_CONFIGNUM_2109        =2109;     /*人脸侦测:配置条数尚未读完，不能开始配置下一条（可以辅助用户减少误操作） */
    public static final int NET_ERR_FACECHAN_NORESOURCE_2110       =2110;    /*开启人脸检测(侦测)通道时：设备资源耗尽，不能开启该通道人脸侦测*/
    public static final int NET_ERR_DATA_CALLBACK_2111        =2111 ;    /*多次侦测(结构化)：前一次侦测还没返回，又开始新的侦测操作*/
    /**
     * 2116 and 2117 both refuse switching on motion detection, one for lack of split-module
     * resources and one for too few intelligent decoding detections. With 2121, which forbids
     * linking motion detection once smart detection is on, they give three distinct reasons an
     * enable request can fail.
     */
    public static final int NET_DVR_SMD_ENCODING_NORESOURSE_2116    =2116;    /*移动侦测开启时校验：分割模块进行预览通道移动侦测时资源不足*/
    public static final int NET_DVR_SMD_DECODING_NORESOURSE_2117   =2117;   /*移动侦测开启时校验：智能解码侦测数不够*/
    public static final int NET_DVR_FACELIB_DATA_PROCESSING_2118      =2118;  /*人脸库中有数据在处理*/
    public static final int NET_DVR_ERR_LARGE_TIME_DIFFRENCE_2119 =2119;            /*主辅码流时间相差较大*/
    public static final int NET_DVR_NO_SUPPORT_WITH_PLAYBACK_2120 =2120;   /*分割通道不支持相位校正同时回放*/
    public static final int NET_DVR_CHANNEL_NO_SUPPORT_WITH_SMD_2121          =2121;    /*开启智能侦测（人脸.行为.人体分析）后不支持关联SMD（移动侦测）*/
    public static final int NET_DVR_CHANNEL_NO_SUPPORT_WITH_FD_2122  =2122;   /*不支持同时开人脸侦测和人脸识别比对*/
    public static final int NET_DVR_ILLEGAL_PHONE_NUMBER_2123    =2123;       /*非法的手机号码*/
    public static final int NET_DVR_ILLEGAL_CERITIFICATE_NUMBER_2124     =2124;        /*非法的证件号码*/
    public static final int NET_DVR_ERR_CHANNEL_RESOLUTION_NO_SUPPORT_2125   =2125;  /*通道分辨率不支持该动作*/
    public static final int NET_DVR_ERR_CHANNEL_COMPRESSION_NO_SUPPORT_2126    =2126;  /*通道压缩类型不支持该动作*/
    /**
     * The cluster codes run without gaps from 2127 to 2140, so a range test 2127 <= code <= 2140
     * picks out cluster-management failures. 2141 and 2142 follow directly but concern packet
     * capture, and raising the upper bound would wrongly include them.
     */
    public static final int NET_DVR_ERR_CLUSTER_DEVICE_TOO_LESS_2127      =2127;  /*群组成员数量太少，必须大于2个及以上成员*/
    public static final int NET_DVR_ERR_CLUSTER_DEL_DEVICE_CM_PLAYLOAD_2128       =2128;     /*存在设备在状态查询中负载度为空，过段时间再试*/
    public static final int NET_DVR_ERR_CLUSTER_DEVNUM_OVER_UPPER_LIMIT_2129       =2129;     /*添加的设备数量超过上限*/
    public static final int NET_DVR_ERR_CLUSTER_DEVICE_TYPE_INCONFORMITY_2130        =2130;       /*不支持同时添加不同类型的设备*/
    public static final int NET_DVR_ERR_CLUSTER_DEVICE_VERSION_INCONFORMITY_2131        =2131;       /*不支持同时添加不同版本的设备*/
    public static final int NET_DVR_ERR_CLUSTER_IP_CONFLICT_2132     =2132;  /*群集中IP地址冲突*/
    public static final int NET_DVR_ERR_CLUSTER_IP_INVALID_2133        =2133;     /*多播IP地址无效，不在多播组范围内*/
    public static final int NET_DVR_ERR_CLUSTER_PORT_CONFLICT_2134         =2134; /*群集中端口冲突*/
    public static final int NET_DVR_ERR_CLUSTER_PORT_INVALID_2135         =2135;  /*端口无效，建议范围[2000~60000]*/
    public static final int NET_DVR_ERR_CLUSTER_USERNAEM_OR_PASSWORD_INVALID_2136       =2136;      /*群集中设备用户名密码不同*/
    public static final int NET_DVR_ERR_CLUSTER_DEVICE_ALREADY_EXIST_2137      =2137; /*设备已经存在*/
    public static final int NET_DVR_ERR_CLUSTER_DEVICE_NOT_EXIST_2138       =2138; /*设备不存在*/
    public static final int NET_DVR_ERR_CLUSTER_NON_CLUSTER_MODE_2139=2139;/*非群集模式*/
    public static final int NET_DVR_ERR_CLUSTER_IP_NOT_SAME_LAN_2140    =2140;/*服务器和设备IP地址不在同一网段上*/
    public static final int NET_DVR_ERR_CAPTURE_PACKAGE_FAILED_2141  =2141; /*抓包失败*/
    public static final int NET_DVR_ERR_CAPTURE_PACKAGE_PROCESSING_2142  =2142; /*正在抓包*/
    public static final int NET_DVR_ERR_SAFETY_HELMET_NO_RESOURCE_2143      =2143;/*安全帽检测资源不足*/
    public static final int NET_DVR_NO_SUPPORT_WITH_ABSTRACT_2144    =2144;   /*摘要缺陷或语义建模异常，智能检索联动失败*/
    /**
     * 2147 reports a wrong authentication key and 2148 reports a key that is absent or empty.
     * Comparing against each separately lets a caller ask for a key on 2148 instead of reporting
     * it as invalid.
     */
    public static final int NET_DVR_ERR_IDENTITY_KEY_2147     =2147; /*鉴权秘钥不正确*/
    public static final int NET_DVR_MISSING_IDENTITY_KEY_2148      =2148;      /*未携带鉴权秘钥或鉴权秘钥为空*/
    public static final int NET_DVR_NO_SUPPORT_WITH_PERSON_DENSITY_DETECT_2149 =2149;  /*双目活体检测启用时不支持配置人群密度检测功能*/
    public static final int NET_DVR_IPC_RESOLUTION_OVERFLOW_2150     =2150;   /*IPC接入分辨率超过DeepinMind分析能力*/
    public static final int NET_DVR_IPC_BITRATE_OVERFLOW_2151   =2151;       /*IPC接入码率超过DeepinMind分析能力*/
    public static final int NET_DVR_ERR_INVALID_TASKID_2152    =2152; /*无效的任务ID*/
    public static final int NET_DVR_PANEL_MODE_NOT_CONFIG_2153  =2153;      /*未配置面板模式*/
    /**
     * 2146 is declared after 2153, out of sequence. With it, every value from 2146 to 2153 has a
     * constant, and no constant holds 2145. 2181 and 2182 stand apart from that run.
     */
    public static final int NET_DVR_INSUFFICIENT_DEEP_LEARNING_RESOURCES_2146=2146;/*深度学习资源不足 */
    public static final int NET_DVR_DETECT_REGION_RANGE_INVALID_2181=2181;        /*检测区域范围无效 */
    public static final int NET_DVR_CHANNEL_CAPTURE_PICTURE_FAILURE_2182=2182;   /*通道连续三次抓图失败*/
    /**
     * 840 is declared in the general section but falls between 839 and 843 in the later 8xx block,
     * so scanning that block alone by value misses it. No constant holds 841 or 842.
     */
    public static final int NET_DVR_ERR_DETECTION_LINE_840      =840;         /*检侧线过短*/

//2.RTSP错误码
    //流IP通道个数超限
    public static final int NET_DVR_RTSP_OVER_MAX_CHAN_426           =426;         /*超过最大的流传输通道*/
    /********************** RTSP对应的错误码开始 **********************************/
    /************** RTSP请求时错误码  *****************/
	//RTSP EHOME协议对应错误码
	public static final int NET_ERR_NPQ_NOTCALLBACK_8100=8100; //POST请求返回HTTP服务器代码未含200状态行
	/**
	 * The NPQ codes are scattered. 8100, 8101, 8110, 8111 and 8104 are declared here, 8005 and
	 * 8004 just below, 8002 a little further on, and 8001 and 8003 in the NPQ block near the end.
	 * Taken together, 8001 through 8005 are all defined, so a range test on that span is complete.
	 * In the 81xx span only 8100, 8101, 8104, 8110 and 8111 exist.
	 */
	public static final int NET_ERR_NPQ_LOADLIB_8101=8101;		//加载rtspclient库失败
	public static final int NET_DVR_ERR_NPQ_MAX_LINK_8110=8110;		//EHOME协议拉取数据达到最大限制
	public static final int NET_DVR_ERR_NPQ_STREAM_CFG_CONFLICT_8111=8111;		//同时支持转发至CMS和拉流时，不能同时为CMSKey和拉流Key配置相同的通道号+码流类型
	//拉流未开启
	public static final int NET_DVR_ERR_NPQ_STEAM_CLOSE_8104=8104;
	
	public static final int NET_ERR_NPQ_NOTSUPPOR_8005=8005;	//存储服务器向资源服务器拉流时，EXTERNAL回调不支持
	public static final int NET_ERR_NPQ_PRECONDITION_8004=8004;		//存储服务器向资源服务器拉流时，PROXY模块前端尚未准备好
	//系统错误码
    public static final int NET_ERR_NPQ_SYSTEM_8002=8002;	//系统错误码
    /**
     * The general RTSP codes are declared out of order, with 401 and 402 after 407 under the
     * server-refusal heading, and no constant holds 405. The numbers match standard RTSP and HTTP
     * status codes such as 403 and 404, but 404 here means an interface is still busy with an
     * earlier operation. They cannot be read as protocol statuses.
     */
    public static final int NET_DVR_RTSP_ERROR_PARAMETER_403   =403;         /*参数错误 */
    public static final int NET_DVR_RTSP_ERROR_NO_URL_404    =404;      /*接口状态互斥：当前接口不能进行操作，前一次的操作还未结束。 RtspClient不存在 */
    public static final int NET_DVR_RTSP_ERROR_FORCE_STOP_406     =406;                /*停止消息*/
    public static final int NET_DVR_RTSP_GETPORTFAILED_407   =407;     /*从eStreamer获取端口失败*/
    
    //服务器主动拒绝（10）
    public static final int NET_DVR_RTSP_ERROR_NOENOUGHPRI_401  =401;     /*权限不足 */
    public static final int NET_DVR_RTSP_ERROR_ALLOC_RESOURCE_402  =402;     /*RTSP资源不足*/
    //一般协议错误（15）
    public static final int NET_DVR_RTSP_SETUPSERVERERR_427   =427;      /*setup*/
    //写网络SOCKET错误（20）
    public static final int NET_DVR_RTSP_SETUPSENDTIMEOUT_421  =421;      /*SETUP发送超时*/   
    /**
     * In each RTSP request family the last digit follows one scheme: 0 general, 1 send timeout, 2
     * send error, 3 receive timeout, 4 data lost, 5 receive error, 6 server error. The tens pick
     * the request: 41 DESCRIBE, 42 SETUP, 43 PLAY, 44 TEARDOWN. For example, 443 is 44 (TEARDOWN)
     * plus 3 (receive timeout). SETUP breaks the scheme because its server error is 427, with 426
     * already taken by the channel limit.
     */
    public static final int NET_DVR_RTSP_SETUPSENDERROR_422   =422;     /*SETUP发送错误*/
    //读网络SOCKET错误（20）
    public static final int NET_DVR_RTSP_SETUPRECVTIMEOUT_423  =423;     /*SETUP接收超时*/
    public static final int NET_DVR_RTSP_SETUPRECVDATALOST_424  =424;     /*SETUP接收数据包丢失*/
    public static final int NET_DVR_RTSP_SETUPRECVERROR_425   =425;     /*SETUP接收数据错误*/
    /**
     * 420 is the general SETUP failure and is declared after the specific ones, which does not
     * matter since all values are distinct. A handler that wants the finer reason tests 421 to 425
     * and 427 before falling back to 420.
     */
    public static final int NET_DVR_RTSP_SETUPERROR_420    =420;       /*SETUP错误*/
    /***************************RTSP PLAY为实时流播放请求时对应的错误码**************************/
    
	//服务器主动拒绝（10）
	public static final int NET_DVR_RTSP_PLAYSERVERERR_436   =436;        /* RTSP服务器返回错误&无外网*/
    public static final int NET_DVR_RTSP_PLAYSENDTIMEOUT_431   =431;      /*PLAY发送超时*/   
    public static final int NET_DVR_RTSP_PLAYSENDERROR_432    =432;     /*PLAY发送错误*/
    public static final int NET_DVR_RTSP_PLAYRECVTIMEOUT_433   =433;     /*PLAY接收超时*/
    public static final int NET_DVR_RTSP_PLAYRECVDATALOST_434   =434;     /*PLAY接收数据包丢失*/
    public static final int NET_DVR_RTSP_PLAYRECVERROR_435    =435;     /*PLAY接收数据错误*/
    public static final int NET_DVR_RTSP_PLAYERROR_430    =430;      /*PLAY请求失败*/
    /************************RTSP TEARDOWN请求失败返回的错误码******************************/
    //服务器主动拒绝（10）
    public static final int NET_DVR_RTSP_TEARDOWNSERVERERR_446  =446;         /*无效的命令、服务器处理失败或不支持 */     
    public static final int NET_DVR_RTSP_TEARDOWNSENDTIMEOUT_441  =441;      /*TEARDOWN发送超时*/	
    public static final int NET_DVR_RTSP_TEARDOWNSENDERROR_442   =442;     /*TEARDOWN发送错误*/
    public static final int NET_DVR_RTSP_TEARDOWNRECVTIMEOUT_443   =443;    /*TEARDOWN接收超时*/  
    public static final int NET_DVR_RTSP_TEARDOWNRECVDATALOST_444  =444;     /*TEARDOWN接收数据包丢失*/
    public static final int NET_DVR_RTSP_TEARDOWNRECVERROR_445   =445;     /* TEARDOWN接收数据错误 */
    public static final int NET_DVR_RTSP_TEARDOWNERROR_440    =440;  /*TEARDOWN错误*/ 
    /****************************URL描述语法异常 ****************************************/
    public static final int NET_DVR_RTSP_DESCRIBERROR_410    =410;        /*URL异常*/
 	public static final int NET_DVR_RTSP_DESCRIBESENDTIMEOUT_411   =411;       /*DESCRIBE发送超时*/   
 	public static final int NET_DVR_RTSP_DESCRIBESENDERROR_412   =412;       /*DESCRIBE发送错误*/
 	public static final int NET_DVR_RTSP_DESCRIBESERVERERR_416   =416;         /*服务器返回错误代码*/
 	/****************************URL描述读数据超时 **************************************/
 	public static final int NET_DVR_RTSP_DESCRIBERECVTIMEOUT_413   =413;       /*DESCRIBE接收数据超时*/
 	public static final int NET_DVR_RTSP_DESCRIBERECVDATALOST_414    =414;      /*DESCRIBE接收数据丢失*/
 	public static final int NET_DVR_RTSP_DESCRIBERECVERROR_415   =415;           /*DESCRIBE接收数据错误*/
//3.Netsdk的错误码
    ///////////////////////////////////////////////xml配置文件解析相关返回值
    public static final int XML_ABILITY_NOTSUPPORT_1000  =1000;                  /*设备能力集没有对应的节点*/
    public static final int XML_ANALYZE_NOENOUGH_BUF_1001   =1001;             /*输入到动态库内部的缓存不足*/
    public static final int XML_ANALYZE_FIND_LOCALXML_ERROR_1002      =1002;      /*没有找到本地XML配置文件*/
    public static final int XML_ANALYZE_LOAD_LOCALXML_ERROR_1003   =1003;        /*加载本地XML配置文件错误*/
    public static final int XML_NANLYZE_DVR_DATA_FORMAT_ERROR_1004     =1004;     /*装载的数据格式不对*/
    public static final int XML_ANALYZE_TYPE_ERROR_1005     =1005;               /*传入的数据类型不对*/
    public static final int XML_ANALYZE_XML_NODE_ERROR_1006   =1006;              /*解析XML配置节点错误*/
    public static final int XML_INPUT_PARAM_ERROR_1007    =1007;                   /*输入参数错误*/
    public static final int XML_VERSION_MISMATCH_1008   =1008;                     /*输入结构体版本号不匹配*/

    ////////////////////////////////////////////////网络库公用
    public static final int NET_ERROR_SCENE_USING_717    =717;       /*当前场景正在使用*/
    // 2	基本错误
    public static final int NET_ERR_BASEMAP_SIZE_NOT_MATCH_925   =925;       /*底图尺寸不匹配	 */
    public static final int NET_ERR_WINDOW_OPERATING_926  =926;	   /*还有窗口正在操作	 */
    public static final int NET_ERR_SIGNAL_UPLIMIT_927   =927;        /*超出信号层上限	 */
    
    // 3	输出分辨率错误
    public static final int NET_ERR_OUTPUT_RESOLUTION_904   =904;     /*该输出口不支持此分辨率	 */
    public static final int NET_ERR_INPUT_RESOLUTION_906   =906;       /*该信号源分辨率过高	 */
    public static final int NET_ERR_LAYOUT_905    =905;      /*该布局不支持	 */
    public static final int NET_ERR_LAYOUT_INIT_924    =924;       /*先前布局还未执行完毕，布局参数初始化失败	 */
    public static final int NET_ERR_NO_DECODE_CHAN_908   =908;  	  /*没有空闲解码通道	 */
    public static final int NET_ERR_MANAGER_LOGON_922   =922;   	  /* 平台已登录	 */
    public static final int NET_ERR_SUBDEVICE_OFFLINE_907  =907;   	  /*子板已下线	 */
    public static final int NET_ERR_USERALREADY_LOGON_923   =923;   	  /*平台该用户名已登陆	 */
    
    // 4	窗口操作错误
    public static final int NET_ERR_WINCHAN_IDX_901   =901;       	     /*窗口索引有误	 */
    public static final int NET_ERR_WIN_LAYER_902    =902;   	         /*透明度值有误	 */
    public static final int NET_ERR_WIN_BLK_NUM_903    =903;           /*窗口占用数据块个数越界	 */
    public static final int NET_ERR_MAX_WIN_OVERLAP_951   =951;         /*最大窗口重叠层数达到上限	 */
    public static final int NET_ERR_WINDOW_SIZE_OVERLIMIT_943 =943;
    //	窗口操作错误
    public static final int NET_ERR_ORDER_ERROR_910    =910;   		 /*调用顺序错误	 */
    public static final int NET_ERR_MAX_WINDOW_ABILITY_909   =909;       /*该解码通道最大窗口能力不足，暂无该窗口	 */
    public static final int NET_ERR_OUTPUT_BOARD_DATA_OVERFLOW_913 =913;/*输出板数据溢出	 */
    public static final int NET_ERR_PLAYING_PLAN_911    =911;            /*播放预案已开始，请先停止预案*/
    
    /**
     * 914 to 921 cover user names, matrix use and input-channel binding. 919, declared later,
     * belongs here too, which makes this run complete from 914 through 921.
     */
    public static final int NET_ERR_SAME_USER_NAME_914    =914;         /*与已配置用户名重复*/
    public static final int NET_ERR_MATRIX_USING_916    =916;           /*当前矩阵正在被其他用户使用*/
    public static final int NET_ERR_INVALID_USER_NAME_915    =915;      /*用户名非法*/
    public static final int NET_ERR_INPUT_CHAN_BINDED_918   =918;        /*该通道已绑定*/
    public static final int NET_ERR_DIFFERENT_CHAN_TYPE_917    =917;     /*通道类型不同*/
    
    public static final int NET_ERR_MAX_SIGNAL_NUM_920   =920;           /*数字信号源数量达最大值*/
    public static final int NET_ERR_INPUT_CHAN_USING_921   =921;         /*指定通道已被使用,先删除旧信号源*/
    	
    /**
     * The access-control codes from 1900 to 1929 are split between this mixed area and the block
     * near the end, and combined, every value in that span has a constant. The alarm, door and
     * local-controller limits 1918, 1917 and 1916 are declared here in descending order.
     */
    public static final int NET_ERR_ALARM_OVER_LIMIT_1918   =1918;        /*报警超过限制*/
    public static final int NET_ERR_DOOR_OVER_LIMIT_1917    =1917;         /*门超过限制	 */
	public static final int NET_ERR_LOCAL_CONTROL_OVER_LIMIT_1916  =1916;    /*本地控制器超过限制	 */
	public static final int NET_ERR_AUTH_CODE_REPEAT_1923  =1923;    /*授权码重复	 */
	public static final int NET_ERR_DOOR_SPECIAL_PASSWORD_REPEAT_1922  =1922;    /*门特殊使用的密码密码重复	 */
	public static final int NET_ERR_DEPLOY_EXCEED_MAX_1924  =1924;    /*布防操作已达到最大数目	 */
	/**
	 * 1223 belongs numerically to the alarm-host 12xx family, not to the access-control codes
	 * around it. The rest of that family is declared further down.
	 */
	public static final int NET_ERR_DETECTOR_DISCONNECT_1223    =1223;         /*探测器未接上	 */
    public static final int NET_ERR_CARDNO_NOT_SORT_1902          =1902;            /*卡号未排序	 */
    public static final int NET_ERR_CARDNO_NOT_EXIST_1903    =1903;         /*卡号不存在	 */
	public static final int NET_ERR_NOT_SUPPORT_ONE_MORE_CARD_1920  =1920;    /*此设备门工作模式不支持两次刷卡	 */
	public static final int NET_ERR_ZONE_OPERATION_NOT_SUPPORT_1906  =1906;    /*防区操作不支持	 */
	public static final int NET_ERR_INTERLOCK_ANTI_CONFLICT_1907      =1907;     /*互锁和反潜回两个功能同时开启，冲突	 */
	public static final int NET_ERR_LOCAL_CONTROL_COMMUNICATION_FAIL_1914     =1914;        /*本地控制器网络不通	 */
	public static final int NET_ERR_HOLIDAY_GROUP_DOWNLOAD_1909      =1909;     /*下发卡参数中的假日组未配置*/
	public static final int NET_ERR_LOCAL_CONTROL_OFF_1910   =1910;     /*本地控制器网络不在线*/
	/**
	 * 339 to 343 concern push streams, device search and disk space. They fill the space between
	 * the face-analysis codes below, which reach up to 338, and 344 to 348 in the later analysis
	 * block.
	 */
	public static final int NET_DVR_INSUFFICIENT_DISK_SPACE_343					   =343;           /* 磁盘空间不足*/
	public static final int NET_DVR_SEARCH_CONNECT_FAILED_342=342; //AlarmHost本地搜索时去连接设备时，连接不到设备	
	public static final int NET_DVR_PUSTREAM_ALREADY_EXISTS_341  =341;    /*推流重复（与其他设备流id 的key 重复 ）     	 */
    public static final int NET_DVR_DOG_PUSTREAM_NOT_MATCH_339   =339;    /*加密狗推流数不足(当前推流数大于加密狗授权路数，此时插入加密狗)    	 */
    public static final int NET_DVR_DEV_PUSTREAM_NOT_MATCH_340    =340;    /*设备推流数不足(当前推流数大于设备推流能力上限)	 */
    public static final int NET_ERR_LOCAL_CONTROL_DOORNO_CONFLICT_1913    =1913;         /*各个本地控制器的门号冲突	 */
    
    
	/**
	 * The face-analysis codes here, declared in mixed order, combine with 303 to 329 in the later
	 * analysis block and 339 to 343 just above. Together these give every value from 300 to 348
	 * exactly one constant. 331, 333 and 334 report a picture quality or confidence that is too
	 * low, which differs from 330 and 332, where extraction or modelling failed outright.
	 */
	public static final int NET_DVR_E_DATA_SIZE_335   =335;         /*传入动态库内部的数据不合规*/
	public static final int NET_DVR_FR_MODEL_VERSION_ERR_336   =336;         /*特征值版本错误*/
	public static final int NET_DVR_FA_NORMALIZE_ERR_338   =338;  /*归一化错误*/
	public static final int NET_DVR_FR_FD_FAIL_337    =337;        /*人脸检测失败 	 */
	public static final int NET_DVR_FPL_CONF_TOO_LOW_334    =334;       /*人脸特征提取置信度过低	 */
	public static final int NET_DVR_FPL_DT_CONF_TOO_LOW_333   =333;      /*人脸检测置信度过低	 */
	public static final int NET_DVR_FR_FEM_FAIL_332  =332;       /*人脸特征建模失败	 */
	public static final int NET_DVR_FR_FPL_FAIL_330   =330;       /*人脸特征提取失败	 */ 
	public static final int NET_DVR_FR_IQA_FAIL_331   =331;         /*图片质量过低	 */
	public static final int NET_DVR_TRIAL_OVERDUE_328    =328;       /*试用过期	*/
	public static final int NET_DVR_LIB_FACE_TOO_SMALL_321     =321;      /*人脸库人脸尺寸过小	 */
	public static final int NET_DVR_LIB_FACE_QUALITY_TOO_BAD_322   =322;  /*人脸库图片质量过差	 */
	public static final int NET_DVR_LIB_FD_IMG_NO_FACE_320     =320;      /*检测图片中无人脸	 */
	public static final int NET_DVR_VCA_LIB_FD_SCALE_OUTRANGE_326	 =326;		/*人脸库人脸尺寸比例超标	 */
	public static final int NET_DVR_LIB_FFL_IMG_TOO_SMALL_319    =319;       /*包含人脸的图片尺寸过小	 */
	/**
	 * 300 to 302 validate a rule definition (ID, polygon, rule parameters) and are the lowest
	 * values of the analysis band.
	 */
	public static final int NET_DVR_RULE_PARAM_ERROR_302   =302;     /*规则参数不合规*/
	public static final int NET_DVR_POLYGON_ERROR_301   =301;         /*多边形不合规*/
	public static final int NET_DVR_ID_ERROR_300      =300;           /*ID不合规*/
	/**
	 * 1608 and 1609 belong numerically with the capture codes near the end, which skip them. With
	 * these two, the run from 1600 to 1620 is complete.
	 */
	public static final int NET_DVR_ERR_FLASH_LAMP_MODE_1608      =1608;     /*补光灯模式不满足条件*/
	public static final int NET_DVR_ERR_ILLEGAL_SNAPSHOT_NUM_1609    =1609;      /*设置的抓拍次数达到最大保存个数时，回拍设置为否。 */
	/**
	 * 1448 falls between 1447 and 1449 of the network-card codes in the main traffic block, but it
	 * is declared here instead.
	 */
	public static final int NET_DVR_ERR_SLAVE_CARD_1448    =1448;             /*激活的本端是从卡，不能激活从卡*/
	/**
	 * The alarm-host zone and subsystem codes 1205 to 1224 are declared here in no fixed order,
	 * apart from 1221 and 1223. Together with 1201 to 1204, 1221, 1223 and 1225 to 1229 declared
	 * elsewhere, every value from 1201 to 1229 has a constant.
	 */
	public static final int NET_ERR_ZONE_FAULT_STATUS_1216    =1216;    /*防区处于无效状态*/
	public static final int NET_ERR_BE_ASSOCIATED_BY_PUBLIC_SUBSYSTEM_1215	  =1215;	   /*该从子系统已经被公共子系统关联，不能操作*/
    public static final int NET_ERR_EXCEEDS_ASSOCIATE_SUBSYSTEM_NUM_1214    =1214;        /*关联的子系统超出限制*/
    public static final int NET_ERR_PWD_CONFLICT_1220     =1220;     /*密码与现有子系统冲突*/
    public static final int NET_ERR_EXPANSION_BUS_SHORT_CIRCUIT_1219	 =1219;		/*扩展总线短路，请检查扩展总线	*/
    
    
    public static final int NET_ERR_ZONE_ALARM_STATUS_1218     =1218;        /*防区处于报警状态	 */
	public static final int NET_ERR_SAME_EVENT_TYPE_1217     =1217;     /*相同的事件类型已经存在*/
	public static final int NET_ERR_PUBLIC_SUBSYSTEM_ASSOCIATE_SELF_1213     =1213;     /*公共子系统不能关联自己*/
	public static final int NET_ERR_UNREGISTERED_MODULE_1212   =1212;       /*尚未注册模块不能编程或查询*/
	public static final int NET_ERR_NOT_SUPPORT_MOD_MODULE_ADDR_1211     =1211;     /*不支持修改模块控制器的地址*/
	/**
	 * 1205 to 1210 refuse an operation because of the current state: armed, programming mode,
	 * walk-test mode, bypass, disabled module, or a zone that does not support it. These depend on
	 * the state at the time of the call, unlike parameter errors such as 1211.
	 */
	public static final int NET_ERR_ARMED_STATUS_1205   =1205;      /*布防状态不支持该操作*/
	public static final int NET_ERR_BYPASS_STATUS_1208    =1208;               /*旁路状态不支持该操作*/
	public static final int NET_ERR_NOT_SUPPORT_OPERATE_ZONE_1210    =1210;         /*不支持操作防区布防撤防等*/
	public static final int NET_ERR_DETECTOR_GISTERED_BY_OTHER_PU_1222    =1222;        /*探测器注册在其他模块上*/
	public static final int NET_ERR_PROGRAM_MODE_STATUS_1206=1206;	/*编程模式状态不支持该操作*/
    public static final int NET_ERR_WALK_TEST_MODE_STATUS_1207   =1207;     /* 步测模式状态不支持该操作*/
	public static final int NET_ERR_DISABLED_MODULE_STATUS_1209  =1209;  /*禁用模块状态不支持该操作*/ 
	public static final int NET_ERR_CALL_BUSY_1224    =1224;        /*呼叫中心忙*/
	public static final int NET_ERR_ZONE_ALARM_1905    =1905;          /*防区报警*/
    public static final int NET_ERR_DEVICE_CARD_FULL_1908    =1908;        /*设备卡余量不足*/
    /**
     * 1357 is a file-name check with no link to the access-control codes around it. Numerically it
     * pairs with 1358 (broadcast busy), declared with the alarm-host block.
     */
    public static final int NET_ERR_FILE_NAME_1357   = 1357;            /*文件名非法*/
    public static final int NET_ERR_TIME_OVERLAP_1900   =1900;          /*时间段重叠*/
    public static final int NET_ERR_HOLIDAY_PLAN_OVERLAP_1901    =1901;         /*假日计划跟普通计划重叠*/
    /**
     * 1414 and 1417 to 1421 are traffic settings declared ahead of the main 14xx block. Counting
     * them with that block and with 1404, 1407, 1430, 1448, 1465 and 1472, every value from 1400
     * to 1499 has a constant.
     */
    public static final int NET_DVR_ERR_FTP_PORT_1414    =1414;            /* FTP服务器端口号错误 */
    public static final int NET_DVR_ERR_FLASH_PARAM_WRITE_1417    =1417;          /*补光灯参数设置错误 */
    public static final int NET_DVR_ERR_FLASH_PARAM_READ_1418    =1418;           /*补光灯参数获取错误 */
    public static final int NET_DVR_ERR_PICNAME_DELIMITER_1419   =1419;      /* 线圈号分隔符与布控分隔符一样 */
    public static final int NET_ERR_ILLEGAL_CARDNO_1904       =1904;          /*非法卡号*/
    /**
     * 1500 is the first video-quality-diagnosis code, and 1501 to 1504 follow in their own block
     * later.
     */
    public static final int NET_ERR_VQD_TIME_CONFLICT_1500       =1500;           /*vqd侦测时间冲突 */
    public static final int NET_DVR_ERR_STOP_LINE_INVALID_1404       =1404;           /*停车线无效 */
    public static final int NET_DVR_ERR_PRAREA_INVALID_1407     =1407;          /*辅助车道无效 */
    public static final int NET_DVR_ERR_PICNAME_ITEM_1420        =1420;           /*布控和线圈组成必须Picname里都不能有 */
    public static final int NET_DVR_ERR_PLATE_RECOGNIZE_TYPE_1421         =1421;      /*车牌识别辅助功能开关互斥 */
    public static final int NET_DVR_ERR_TRIGGER_MODE_1430      =1430;            /*触发模式互斥 */
    public static final int NET_DVR_ERR_LANE_PROTOCOL_TYPE_1472        =1472;       /*车道与布控协议不匹配 */
    public static final int NET_DVR_ERR_IOSTATUS_INVALID_1465    =1465;            /* IO状态无效 */

    // 语音对讲
    public static final int NET_AUDIOINTERCOM_OK_600 = 600;
    public static final int NET_AUDIOINTECOM_ERR_NOTSUPORT_601 = 601;
    public static final int NET_AUDIOINTECOM_ERR_ALLOC_MEMERY_602 = 602;
    public static final int NET_AUDIOINTECOM_ERR_PARAMETER_603 = 603;
    public static final int NET_AUDIOINTECOM_ERR_CALL_ORDER_604 = 604;
    public static final int NET_AUDIOINTECOM_ERR_FIND_DEVICE_605 = 605;
    public static final int NET_AUDIOINTECOM_ERR_OPEN_DEVICE_606 = 606;
    public static final int NET_AUDIOINTECOM_ERR_NO_CONTEXT_607 = 607;
    public static final int NET_AUDIOINTECOM_ERR_NO_WAVFILE_608 = 608;
    public static final int NET_AUDIOINTECOM_ERR_INVALID_TYPE_609 = 609;
    public static final int NET_AUDIOINTECOM_ERR_ENCODE_FAIL_610 = 610;
    public static final int NET_AUDIOINTECOM_ERR_DECODE_FAIL_611 = 611;
    public static final int NET_AUDIOINTECOM_ERR_NO_PLAYBACK_612 = 612;
    public static final int NET_AUDIOINTECOM_ERR_DENOISE_FAIL_613 = 613;
    public static final int NET_AUDIOINTECOM_ERR_UNKOWN_619 = 619;

    // QoS
    public static final int NET_QOS_OK_700 = 700;
    public static final int NET_QOS_ERR_SCHEDPARAMS_BAD_MINIMUM_INTERVAL_678 = 678;
    public static final int NET_QOS_ERR_SCHEDPARAMS_BAD_FRACTION_679 = 679;
    public static final int NET_QOS_ERR_SCHEDPARAMS_INVALID_BANDWIDTH_680 = 680;
    public static final int NET_QOS_ERR_PACKET_TOO_BIG_687 = 687;
    public static final int NET_QOS_ERR_PACKET_LENGTH_688 = 688;
    public static final int NET_QOS_ERR_PACKET_VERSION_689 = 689;
    public static final int NET_QOS_ERR_PACKET_UNKNOW_690 = 690;
    public static final int NET_QOS_ERR_OUTOFMEM_695 = 695;
    public static final int NET_QOS_ERR_LIB_NOT_INITIALIZED_696 = 696;
    public static final int NET_QOS_ERR_SESSION_NOT_FOUND_697 = 697;
    public static final int NET_QOS_ERR_INVALID_ARGUMENTS_698 = 698;
    public static final int NET_QOS_ERROR_699 = 699;

    // NPQ
    public static final int NET_ERR_NPQ_PARAM_8001 = 8001;
    public static final int NET_ERR_NPQ_GENRAL_8003 = 8003;

    // 阵列、虚拟磁盘
    public static final int NET_DVR_NAME_NOT_ONLY_200 = 200;
    public static final int NET_DVR_OVER_MAX_ARRAY_201 = 201;
    public static final int NET_DVR_OVER_MAX_VD_202 = 202;
    public static final int NET_DVR_VD_SLOT_EXCEED_203 = 203;
    public static final int NET_DVR_PD_STATUS_INVALID_204 = 204;
    public static final int NET_DVR_PD_BE_DEDICATE_SPARE_205 = 205;
    public static final int NET_DVR_PD_NOT_FREE_206 = 206;
    public static final int NET_DVR_CANNOT_MIG2NEWMODE_207 = 207;
    public static final int NET_DVR_MIG_PAUSE_208 = 208;
    public static final int NET_DVR_MIG_CANCEL_209 = 209;
    public static final int NET_DVR_EXIST_VD_210 = 210;
    public static final int NET_DVR_TARGET_IN_LD_FUNCTIONAL_211 = 211;
    public static final int NET_DVR_HD_IS_ASSIGNED_ALREADY_212 = 212;
    public static final int NET_DVR_INVALID_HD_COUNT_213 = 213;
    public static final int NET_DVR_LD_IS_FUNCTIONAL_214 = 214;
    public static final int NET_DVR_BGA_RUNNING_215 = 215;
    public static final int NET_DVR_LD_NO_ATAPI_216 = 216;
    public static final int NET_DVR_MIGRATION_NOT_NEED_217 = 217;
    public static final int NET_DVR_HD_TYPE_MISMATCH_218 = 218;
    public static final int NET_DVR_NO_LD_IN_DG_219 = 219;
    public static final int NET_DVR_NO_ROOM_FOR_SPARE_220 = 220;
    public static final int NET_DVR_SPARE_IS_IN_MULTI_DG_221 = 221;
    public static final int NET_DVR_DG_HAS_MISSING_PD_222 = 222;
    public static final int NET_DVR_NAME_EMPTY_223 = 223;
    public static final int NET_DVR_INPUT_PARAM_224 = 224;
    public static final int NET_DVR_PD_NOT_AVAILABLE_225 = 225;
    public static final int NET_DVR_ARRAY_NOT_AVAILABLE_226 = 226;
    public static final int NET_DVR_PD_COUNT_227 = 227;
    public static final int NET_DVR_VD_SMALL_228 = 228;
    public static final int NET_DVR_NO_EXIST_229 = 229;
    public static final int NET_DVR_NOT_SUPPORT_230 = 230;
    public static final int NET_DVR_NOT_FUNCTIONAL_231 = 231;
    public static final int NET_DVR_DEV_NODE_NOT_FOUND_232 = 232;
    public static final int NET_DVR_SLOT_EXCEED_233 = 233;
    public static final int NET_DVR_NO_VD_IN_ARRAY_234 = 234;
    public static final int NET_DVR_VD_SLOT_INVALID_235 = 235;
    public static final int NET_DVR_PD_NO_ENOUGH_SPACE_236 = 236;
    public static final int NET_DVR_ARRAY_NONFUNCTION_237 = 237;
    public static final int NET_DVR_ARRAY_NO_ENOUGH_SPACE_238 = 238;
    public static final int NET_DVR_STOPPING_SCANNING_ARRAY_239 = 239;
    /**
     * 240 closes the array range. The activation band starts at 250, and no constant holds 241 to
     * 249.
     */
    public static final int NET_DVR_NOT_SUPPORT_16T_240 = 240;

    // 设备激活
    public static final int NET_DVR_ERROR_DEVICE_NOT_ACTIVATED_250 = 250;
    public static final int NET_DVR_ERROR_RISK_PASSWORD_251 = 251;
    public static final int NET_DVR_ERROR_DEVICE_HAS_ACTIVATED_252 = 252;

    // 智能分析
    public static final int NET_DVR_RULE_CFG_CONFLICT_303 = 303;
    public static final int NET_DVR_CALIBRATE_NOT_READY_304 = 304;
    public static final int NET_DVR_CAMERA_DATA_ERROR_305 = 305;
    public static final int NET_DVR_CALIBRATE_DATA_UNFIT_306 = 306;
    public static final int NET_DVR_CALIBRATE_DATA_CONFILICT_307 = 307;
    public static final int NET_DVR_CALIBRATE_CALC_FAIL_308 = 308;
    public static final int NET_DVR_CALIBRATE_LINE_OUT_RECT_309 = 309;
    public static final int NET_DVR_ENTER_RULE_NOT_READY_310 = 310;
    public static final int NET_DVR_AID_RULE_NO_INCLUDE_LANE_311 = 311;
    public static final int NET_DVR_LANE_NOT_READY_312 = 312;
    public static final int NET_DVR_RULE_INCLUDE_TWO_WAY_313 = 313;
    public static final int NET_DVR_LANE_TPS_RULE_CONFLICT_314 = 314;
    public static final int NET_DVR_NOT_SUPPORT_EVENT_TYPE_315 = 315;
    public static final int NET_DVR_LANE_NO_WAY_316 = 316;
    public static final int NET_DVR_SIZE_FILTER_ERROR_317 = 317;
    public static final int NET_DVR_LIB_FFL_NO_FACE_318 = 318;
    public static final int NET_DVR_KEY_PARAM_ERR_323 = 323;
    public static final int NET_DVR_CALIBRATE_DATA_ERR_324 = 324;
    public static final int NET_DVR_CALIBRATE_DISABLE_FAIL_325 = 325;
    public static final int NET_DVR_LIB_FD_REGION_TOO_LARGE_327 = 327;
    public static final int NET_DVR_CONFIG_FILE_CONFLICT_329 = 329;
    /**
     * 344 and 345 concern the database connection and its admin password, and 346 to 348 concern
     * decoding, image resolution and channel work mode. These five are the top of the 3xx band.
     */
    public static final int NET_DVR_DATABASE_CONNECTION_FAILED_344 = 344;
    public static final int NET_DVR_DATABASE_ADM_PW_ERROR_345 = 345;
    public static final int NET_DVR_DECODE_YUV_346 = 346;
    public static final int NET_DVR_IMAGE_RESOLUTION_ERROR_347 = 347;
    public static final int NET_DVR_CHAN_WORKMODE_ERROR_348 = 348;

    /**
     * 780 and 791 stand alone. From 800 the codes run without gaps to 825, then from 830 to 839,
     * with 840 declared in the general section.
     */
    public static final int NET_ERR_TERMINAL_BUSY_780 = 780;
    public static final int NET_DVR_FUNCTION_RESOURCE_USAGE_ERROR_791 = 791;
    public static final int NET_DVR_DEV_NET_OVERFLOW_800 = 800;
    public static final int NET_DVR_STATUS_RECORDFILE_WRITING_NOT_LOCK_801 = 801;
    public static final int NET_DVR_STATUS_CANT_FORMAT_LITTLE_DISK_802 = 802;
    public static final int NET_SDK_ERR_REMOTE_DISCONNEC_803 = 803;
    public static final int NET_SDK_ERR_RD_ADD_RD_804 = 804;
    public static final int NET_SDK_ERR_BACKUP_DISK_EXCEPT_805 = 805;
    public static final int NET_SDK_ERR_RD_LIMIT_806 = 806;
    public static final int NET_SDK_ERR_ADDED_RD_IS_WD_807 = 807;
    public static final int NET_SDK_ERR_ADD_ORDER_WRONG_808 = 808;
    public static final int NET_SDK_ERR_WD_ADD_WD_809 = 809;
    public static final int NET_SDK_ERR_WD_SERVICE_EXCETP_810 = 810;
    public static final int NET_SDK_ERR_RD_SERVICE_EXCETP_811 = 811;
    public static final int NET_SDK_ERR_ADDED_WD_IS_RD_812 = 812;
    public static final int NET_SDK_ERR_PERFORMANCE_LIMIT_813 = 813;
    public static final int NET_SDK_ERR_ADDED_DEVICE_EXIST_814 = 814;
    public static final int NET_SDK_ERR_INQUEST_RESUMING_815 = 815;
    public static final int NET_SDK_ERR_RECORD_BACKUPING_816 = 816;
    public static final int NET_SDK_ERR_DISK_PLAYING_817 = 817;
    public static final int NET_SDK_ERR_INQUEST_STARTED_818 = 818;
    public static final int NET_SDK_ERR_LOCAL_OPERATING_819 = 819;
    public static final int NET_SDK_ERR_INQUEST_NOT_START_820 = 820;
    public static final int NET_SDK_ERR_CHAN_AUDIO_BIND_821 = 821;
    /**
     * 822 to 825 refuse an operation because of device mode or state: N+1 mode, cloud storage
     * open, operation not allowed, or relocation needed. 825 names a relocation, a different case
     * from the plain refusal 824.
     */
    public static final int NET_DVR_N_PLUS_ONE_MODE_822 = 822;
    public static final int NET_DVR_CLOUD_STORAGE_OPENED_823 = 823;
    public static final int NET_DVR_ERR_OPER_NOT_ALLOWED_824 = 824;
    public static final int NET_DVR_ERR_NEED_RELOCATE_825 = 825;
    public static final int NET_SDK_ERR_IR_PORT_ERROR_830 = 830;
    public static final int NET_SDK_ERR_IR_CMD_ERROR_831 = 831;
    public static final int NET_SDK_ERR_NOT_INQUESTING_832 = 832;
    public static final int NET_SDK_ERR_INQUEST_NOT_PAUSED_833 = 833;
    /**
     * 834 and 835 separate a wrong check password from an empty one, so a caller can tell a
     * missing entry from a mistyped one.
     */
    public static final int NET_DVR_CHECK_PASSWORD_MISTAKE_ERROR_834 = 834;
    public static final int NET_DVR_CHECK_PASSWORD_NULL_ERROR_835 = 835;
    public static final int NET_DVR_UNABLE_CALIB_ERROR_836 = 836;
    public static final int NET_DVR_PLEASE_CALIB_ERROR_837 = 837;
    public static final int NET_DVR_ERR_PANORAMIC_CAL_EMPTY_838 = 838;
    public static final int NET_DVR_ERR_CALIB_FAIL_PLEASEAGAIN_839 = 839;
    /**
     * 843 to 859 are contiguous face-library and analysis-engine codes. No constant holds 860 to
     * 863, and the picture-input codes resume at 864.
     */
    public static final int NET_DVR_EXCEED_FACE_IMAGES_ERROR_843 = 843;
    public static final int NET_DVR_ANALYSIS_FACE_IMAGES_ERROR_844 = 844;
    public static final int NET_ERR_ALARM_INPUT_OCCUPIED_845 = 845;
    public static final int NET_DVR_FACELIB_DATABASE_ERROR_846 = 846;
    public static final int NET_DVR_FACELIB_DATA_ERROR_847 = 847;
    public static final int NET_DVR_FACE_DATA_ID_ERROR_848 = 848;
    public static final int NET_DVR_FACELIB_ID_ERROR_849 = 849;
    public static final int NET_DVR_EXCEED_FACE_LIBARY_ERROR_850 = 850;
    public static final int NET_DVR_PIC_ANALYSIS_NO_TARGET_ERROR_851 = 851;
    public static final int NET_DVR_SUBPIC_ANALYSIS_MODELING_ERROR_852 = 852;
    public static final int NET_DVR_PIC_ANALYSIS_NO_RESOURCE_ERROR_853 = 853;
    public static final int NET_DVR_ANALYSIS_ENGINES_NO_RESOURCE_ERROR_854 = 854;
    public static final int NET_DVR_ANALYSIS_ENGINES_USAGE_EXCEED_ERROR_855 = 855;
    public static final int NET_DVR_EXCEED_HUMANMISINFO_FILTER_ENABLED_ERROR_856 = 856;
    public static final int NET_DVR_NAME_ERROR_857 = 857;
    public static final int NET_DVR_NAME_EXIST_ERROR_858 = 858;
    public static final int NET_DVR_FACELIB_PIC_IMPORTING_ERROR_859 = 859;
    /**
     * 864 to 880 are contiguous. Picture format, resolution and size (864 to 866) come first, then
     * target count and engine or face-library state (867 to 874), then custom IDs and URL
     * downloads (875 to 879), and then 880.
     */
    public static final int NET_DVR_PIC_FORMAT_ERROR_864 = 864;
    public static final int NET_DVR_PIC_RESOLUTION_INVALID_ERROR_865 = 865;
    public static final int NET_DVR_PIC_SIZE_EXCEED_ERROR_866 = 866;
    public static final int NET_DVR_PIC_ANALYSIS_TARGRT_NUM_EXCEED_ERROR_867 = 867;
    public static final int NET_DVR_ANALYSIS_ENGINES_LOADING_ERROR_868 = 868;
    public static final int NET_DVR_ANALYSIS_ENGINES_ABNORMA_ERROR_869 = 869;
    public static final int NET_DVR_ANALYSIS_ENGINES_FACELIB_IMPORTING_870 = 870;
    public static final int NET_DVR_NO_DATA_FOR_MODELING_ERROR_871 = 871;
    public static final int NET_DVR_FACE_DATA_MODELING_ERROR_872 = 872;
    public static final int NET_ERR_FACELIBDATA_OVERLIMIT_873 = 873;
    public static final int NET_DVR_ANALYSIS_ENGINES_ASSOCIATED_CHANNEL_874 = 874;
    public static final int NET_DVR_ERR_CUSTOMID_LEN_875 = 875;
    public static final int NET_DVR_ERR_CUSTOMFACELIBID_REPEAT_876 = 876;
    public static final int NET_DVR_ERR_CUSTOMHUMANID_REPEAT_877 = 877;
    public static final int NET_DVR_ERR_URL_DOWNLOAD_FAIL_878 = 878;
    public static final int NET_DVR_ERR_URL_DOWNLOAD_NOTSTART_879 = 879;
    public static final int NET_DVR_CFG_FILE_SECRETKEY_ERROR_880 = 880;
    /**
     * 883, 897 and 898 stand apart from the runs above. 897 and 898 are the highest 8xx values in
     * this class.
     */
    public static final int NET_DVR_THERMOMETRY_REGION_OVERSTEP_ERROR_883 = 883;
    public static final int NET_DVR_NO_TEMP_SENSOR_ERROR_897 = 897;
    public static final int NET_DVR_PUPIL_DISTANCE_OVERSIZE_ERROR_898 = 898;

    /**
     * 912 and 919 belong to the video-wall range 901 to 927 declared earlier. After them come 952
     * to 962, with no constant at 954, then 975, 976, 984 to 987 and 998.
     */
    public static final int NET_ERR_DECODER_USED_912 = 912;
    public static final int NET_ERR_BINDED_OUTPUT_CHAN_OVERFLOW_919 = 919;
    public static final int NET_ERR_STREAMID_CHAN_BOTH_VALID_952 = 952;
    public static final int NET_ERR_NO_ZERO_CHAN_953 = 953;
    /**
     * NEED_RECONNECT_955 lacks the NET_ prefix that the other names in this block carry, so a
     * search or filter by that prefix does not find it.
     */
    public static final int NEED_RECONNECT_955 = 955;
    public static final int NET_ERR_NO_STREAM_ID_956 = 956;
    public static final int NET_DVR_TRANS_NOT_START_957 = 957;
    public static final int NET_ERR_MAXNUM_STREAM_ID_958 = 958;
    public static final int NET_ERR_WORKMODE_MISMATCH_959 = 959;
    public static final int NET_ERR_MODE_IS_USING_960 = 960;
    public static final int NET_ERR_DEV_PROGRESSING_961 = 961;
    public static final int NET_ERR_PASSIVE_TRANSCODING_962 = 962;
    public static final int NET_DVR_ERR_WINDOW_SIZE_PLACE_975 = 975;
    public static final int NET_DVR_ERR_RGIONAL_RESTRICTIONS_976 = 976;
    public static final int NET_DVR_ERR_CLOSE_WINDOWS_984 = 984;
    public static final int NET_DVR_ERR_MATRIX_LOOP_ABILITY_985 = 985;
    public static final int NET_DVR_ERR_MATRIX_LOOP_TIME_986 = 986;
    public static final int NET_DVR_ERR_LINKED_OUT_ABILITY_987 = 987;
    /**
     * 998 is the highest 9xx value, and its name uses mixed case, unlike the upper-case names
     * around it. Case-sensitive name searches must match it exactly.
     */
    public static final int NET_ERR_UnitConfig_Failed_998 = 998;

    // 升级、验证码
    public static final int NET_ERR_TRANS_CHAN_START_1101 = 1101;
    public static final int NET_ERR_DEV_UPGRADING_1102 = 1102;
    public static final int NET_ERR_MISMATCH_UPGRADE_PACK_TYPE_1103 = 1103;
    public static final int NET_ERR_DEV_FORMATTING_1104 = 1104;
    public static final int NET_ERR_MISMATCH_UPGRADE_PACK_VERSION_1105 = 1105;
    public static final int NET_ERR_PT_LOCKED_1106 = 1106;
    /**
     * 1111 (illegal verification code) and 1112 (code missing) let a login flow tell a wrong code
     * from an absent one. 1113 refuses by IP address instead.
     */
    public static final int NET_DVR_ERR_ILLEGAL_VERIFICATION_CODE_1111 = 1111;
    public static final int NET_DVR_ERR_LACK_VERIFICATION_CODE_1112 = 1112;
    public static final int NET_DVR_ERR_FORBIDDEN_IP_1113 = 1113;

    // 报警主机
    public static final int NET_ERR_SEARCHING_MODULE_1201 = 1201;
    public static final int NET_ERR_REGISTERING_MODULE_1202 = 1202;
    public static final int NET_ERR_GETTING_ZONES_1203 = 1203;
    public static final int NET_ERR_GETTING_TRIGGERS_1204 = 1204;
    public static final int NET_ERR_DETECTOR_GISTERED_BY_OTHER_ZONE_1221 = 1221;
    public static final int NET_DVR_ERR_ZONE_TAMPER_STAUS_1225 = 1225;
    /**
     * 1226 to 1229 concern wireless devices: registration, already added, offline, and tamper
     * state. 1227 on an add request names a device that is already present.
     */
    public static final int NET_DVR_ERR_WIRELESS_DEV_REGISTER_1226 = 1226;
    public static final int NET_DVR_ERR_WIRELESS_DEV_ADDED_1227 = 1227;
    public static final int NET_DVR_ERR_WIRELESS_DEV_OFFLINE_1228 = 1228;
    public static final int NET_DVR_ERR_WIRELESS_DEV_TAMPER_STATUS_1229 = 1229;
    /**
     * 1358 pairs numerically with 1357 (illegal file name), declared in the mixed block earlier.
     */
    public static final int NET_ERR_BROADCAST_BUSY_1358 = 1358;

    // 智能交通
    public static final int NET_DVR_ERR_LANENUM_EXCEED_1400 = 1400;
    public static final int NET_DVR_ERR_PRAREA_EXCEED_1401 = 1401;
    public static final int NET_DVR_ERR_LIGHT_PARAM_1402 = 1402;
    public static final int NET_DVR_ERR_LANE_LINE_INVALID_1403 = 1403;
    public static final int NET_DVR_ERR_LEFTORRIGHT_LINE_INVALID_1405 = 1405;
    public static final int NET_DVR_ERR_LANE_NO_REPEAT_1406 = 1406;
    public static final int NET_DVR_ERR_LIGHT_NUM_EXCEED_1408 = 1408;
    public static final int NET_DVR_ERR_SUBLIGHT_NUM_INVALID_1409 = 1409;
    public static final int NET_DVR_ERR_LIGHT_AREASIZE_INVALID_1410 = 1410;
    public static final int NET_DVR_ERR_LIGHT_COLOR_INVALID_1411 = 1411;
    public static final int NET_DVR_ERR_LIGHT_DIRECTION_INVALID_1412 = 1412;
    public static final int NET_DVR_ERR_LACK_IOABLITY_1413 = 1413;
    public static final int NET_DVR_ERR_FTP_CATALOGUE_1415 = 1415;
    public static final int NET_DVR_ERR_FTP_UPLOAD_TYPE_1416 = 1416;
    public static final int NET_DVR_ERR_CAPTURE_TIMES_1422 = 1422;
    public static final int NET_DVR_ERR_LOOP_DISTANCE_1423 = 1423;
    public static final int NET_DVR_ERR_LOOP_INPUT_STATUS_1424 = 1424;
    public static final int NET_DVR_ERR_RELATE_IO_CONFLICT_1425 = 1425;
    public static final int NET_DVR_ERR_INTERVAL_TIME_1426 = 1426;
    public static final int NET_DVR_ERR_SIGN_SPEED_1427 = 1427;
    public static final int NET_DVR_ERR_PIC_FLIP_1428 = 1428;
    public static final int NET_DVR_ERR_RELATE_LANE_NUMBER_1429 = 1429;
    public static final int NET_DVR_ERR_DELAY_TIME_1431 = 1431;
    public static final int NET_DVR_ERR_EXCEED_RS485_COUNT_1432 = 1432;
    public static final int NET_DVR_ERR_RADAR_TYPE_1433 = 1433;
    public static final int NET_DVR_ERR_RADAR_ANGLE_1434 = 1434;
    public static final int NET_DVR_ERR_RADAR_SPEED_VALID_TIME_1435 = 1435;
    public static final int NET_DVR_ERR_RADAR_LINE_CORRECT_1436 = 1436;
    public static final int NET_DVR_ERR_RADAR_CONST_CORRECT_1437 = 1437;
    public static final int NET_DVR_ERR_RECORD_PARAM_1438 = 1438;
    public static final int NET_DVR_ERR_LIGHT_WITHOUT_COLOR_AND_DIRECTION_1439 = 1439;
    public static final int NET_DVR_ERR_LIGHT_WITHOUT_DETECTION_REGION_1440 = 1440;
    public static final int NET_DVR_ERR_RECOGNIZE_PROVINCE_PARAM_1441 = 1441;
    public static final int NET_DVR_ERR_SPEED_TIMEOUT_1442 = 1442;
    public static final int NET_DVR_ERR_NTP_TIMEZONE_1443 = 1443;
    public static final int NET_DVR_ERR_NTP_INTERVAL_TIME_1444 = 1444;
    public static final int NET_DVR_ERR_NETWORK_CARD_NUM_1445 = 1445;
    public static final int NET_DVR_ERR_DEFAULT_ROUTE_1446 = 1446;
    public static final int NET_DVR_ERR_BONDING_WORK_MODE_1447 = 1447;
    public static final int NET_DVR_ERR_PRIMARY_CARD_1449 = 1449;
    public static final int NET_DVR_ERR_DHCP_PPOE_WORK_1450 = 1450;
    public static final int NET_DVR_ERR_NET_INTERFACE_1451 = 1451;
    public static final int NET_DVR_ERR_MTU_1452 = 1452;
    public static final int NET_DVR_ERR_NETMASK_1453 = 1453;
    /**
     * 1454 to 1458 reject single address fields: IP, multicast IP, gateway, DNS and alarm-host IP.
     * 1459 reports an address conflict and is a separate value from 174 and 2132, which also name
     * IP conflicts in other contexts.
     */
    public static final int NET_DVR_ERR_IP_INVALID_1454 = 1454;
    public static final int NET_DVR_ERR_MULTICAST_IP_INVALID_1455 = 1455;
    public static final int NET_DVR_ERR_GATEWAY_INVALID_1456 = 1456;
    public static final int NET_DVR_ERR_DNS_INVALID_1457 = 1457;
    public static final int NET_DVR_ERR_ALARMHOST_IP_INVALID_1458 = 1458;
    public static final int NET_DVR_ERR_IP_CONFLICT_1459 = 1459;
    public static final int NET_DVR_ERR_NETWORK_SEGMENT_1460 = 1460;
    public static final int NET_DVR_ERR_NETPORT_1461 = 1461;
    public static final int NET_DVR_ERR_PPPOE_NOSUPPORT_1462 = 1462;
    public static final int NET_DVR_ERR_DOMAINNAME_NOSUPPORT_1463 = 1463;
    public static final int NET_DVR_ERR_NO_SPEED_1464 = 1464;
    public static final int NET_DVR_ERR_BURST_INTERVAL_INVALID_1466 = 1466;
    public static final int NET_DVR_ERR_RESERVE_MODE_1467 = 1467;
    public static final int NET_DVR_ERR_LANE_NO_1468 = 1468;
    public static final int NET_DVR_ERR_COIL_AREA_TYPE_1469 = 1469;
    public static final int NET_DVR_ERR_TRIGGER_AREA_PARAM_1470 = 1470;
    public static final int NET_DVR_ERR_SPEED_LIMIT_PARAM_1471 = 1471;
    public static final int NET_DVR_ERR_INTERVAL_TYPE_1473 = 1473;
    public static final int NET_DVR_ERR_INTERVAL_DISTANCE_1474 = 1474;
    public static final int NET_DVR_ERR_RS485_ASSOCIATE_DEVTYPE_1475 = 1475;
    public static final int NET_DVR_ERR_RS485_ASSOCIATE_LANENO_1476 = 1476;
    public static final int NET_DVR_ERR_LANENO_ASSOCIATE_MULTIRS485_1477 = 1477;
    public static final int NET_DVR_ERR_LIGHT_DETECTION_REGION_1478 = 1478;
    public static final int NET_DVR_ERR_DN2D_NOSUPPORT_1479 = 1479;
    public static final int NET_DVR_ERR_IRISMODE_NOSUPPORT_1480 = 1480;
    public static final int NET_DVR_ERR_WB_NOSUPPORT_1481 = 1481;
    public static final int NET_DVR_ERR_IO_EFFECTIVENESS_1482 = 1482;
    public static final int NET_DVR_ERR_LIGHTNO_MAX_1483 = 1483;
    public static final int NET_DVR_ERR_LIGHTNO_CONFLICT_1484 = 1484;
    public static final int NET_DVR_ERR_CANCEL_LINE_1485 = 1485;
    public static final int NET_DVR_ERR_STOP_LINE_1486 = 1486;
    public static final int NET_DVR_ERR_RUSH_REDLIGHT_LINE_1487 = 1487;
    /**
     * 1488 to 1492 share the IOOUTNO stem, and each names its own limit: maximum, lead time, work
     * time, frequency multiple and duty rate. A handler for any I/O output error can use the range
     * 1488 <= code <= 1492.
     */
    public static final int NET_DVR_ERR_IOOUTNO_MAX_1488 = 1488;
    public static final int NET_DVR_ERR_IOOUTNO_AHEADTIME_MAX_1489 = 1489;
    public static final int NET_DVR_ERR_IOOUTNO_IOWORKTIME_1490 = 1490;
    public static final int NET_DVR_ERR_IOOUTNO_FREQMULTI_1491 = 1491;
    public static final int NET_DVR_ERR_IOOUTNO_DUTYRATE_1492 = 1492;
    public static final int NET_DVR_ERR_VIDEO_WITH_EXPOSURE_1493 = 1493;
    public static final int NET_DVR_ERR_PLATE_BRIGHTNESS_WITHOUT_FLASHDET_1494 = 1494;
    public static final int NET_DVR_ERR_RECOGNIZE_TYPE_PARAM_1495 = 1495;
    public static final int NET_DVR_ERR_PALTE_RECOGNIZE_AREA_PARAM_1496 = 1496;
    public static final int NET_DVR_ERR_PORT_CONFLICT_1497 = 1497;
    public static final int NET_DVR_ERR_LOOP_IP_1498 = 1498;
    public static final int NET_DVR_ERR_DRIVELINE_SENSITIVE_1499 = 1499;

    // 视频质量诊断
    public static final int NET_ERR_VQD_PLAN_NO_EXIST_1501 = 1501;
    public static final int NET_ERR_VQD_CHAN_NO_EXIST_1502 = 1502;
    public static final int NET_ERR_VQD_CHAN_MAX_1503 = 1503;
    public static final int NET_ERR_VQD_TASK_MAX_1504 = 1504;

    /**
     * These capture and speed-rule codes, together with 1608 and 1609 declared earlier, cover 1600
     * to 1620 without gaps.
     */
    public static final int NET_DVR_ERR_EXCEED_MAX_CAPTURE_TIMES_1600 = 1600;
    public static final int NET_DVR_ERR_REDAR_TYPE_CONFLICT_1601 = 1601;
    public static final int NET_DVR_ERR_LICENSE_PLATE_NULL_1602 = 1602;
    public static final int NET_DVR_ERR_WRITE_DATABASE_1603 = 1603;
    public static final int NET_DVR_ERR_LICENSE_EFFECTIVE_TIME_1604 = 1604;
    public static final int NET_DVR_ERR_PRERECORDED_STARTTIME_LONG_1605 = 1605;
    public static final int NET_DVR_ERR_TRIGGER_RULE_LINE_1606 = 1606;
    public static final int NET_DVR_ERR_LEFTRIGHT_TRIGGERLINE_NOTVERTICAL_1607 = 1607;
    public static final int NET_DVR_ERR_ILLEGAL_DETECTION_TYPE_1610 = 1610;
    public static final int NET_DVR_ERR_POSITIVEBACK_TRIGGERLINE_HIGH_1611 = 1611;
    public static final int NET_DVR_ERR_MIXEDMODE_CAPTYPE_ALLTARGETS_1612 = 1612;
    /**
     * 1613 to 1619 are relational checks. Each name holds two speed settings joined by
     * GREATERTHAN, meaning the first exceeds the second. For example, 1616 is returned when
     * BIGCARLIMITSPEED is greater than CARLIMITSPEED, and 1618 when CARLIMITSPEED is greater than
     * EXCEPHIGHSPEED.
     */
    public static final int NET_DVR_ERR_CARSIGNSPEED_GREATERTHAN_LIMITSPEED_1613 = 1613;
    public static final int NET_DVR_ERR_BIGCARSIGNSPEED_GREATERTHAN_LIMITSPEED_1614 = 1614;
    public static final int NET_DVR_ERR_BIGCARSIGNSPEED_GREATERTHAN_CARSIGNSPEED_1615 = 1615;
    public static final int NET_DVR_ERR_BIGCARLIMITSPEED_GREATERTHAN_CARLIMITSPEED_1616 = 1616;
    public static final int NET_DVR_ERR_BIGCARLOWSPEEDLIMIT_GREATERTHAN_CARLOWSPEEDLIMIT_1617 = 1617;
    public static final int NET_DVR_ERR_CARLIMITSPEED_GREATERTHAN_EXCEPHIGHSPEED_1618 = 1618;
    public static final int NET_DVR_ERR_BIGCARLIMITSPEED_GREATERTHAN_EXCEPHIGHSPEED_1619 = 1619;
    public static final int NET_DVR_ERR_STOPLINE_MORETHAN_TRIGGERLINE_1620 = 1620;

    // 门禁、可视对讲
    public static final int NET_ERR_LOCAL_CONTROL_DISADD_1911 = 1911;
    public static final int NET_ERR_LOCAL_CONTROL_HASADD_1912 = 1912;
    public static final int NET_ERR_OPERAND_INEXISTENCE_1915 = 1915;
    public static final int NET_ERR_LOCAL_CONTROL_ADDRESS_INCONFORMITY_TYPE_1919 = 1919;
    public static final int NET_ERR_DELETE_NO_EXISTENCE_FACE_1921 = 1921;
    public static final int NET_ERR_NOT_SUPPORT_DEL_FP_BY_ID_1925 = 1925;
    public static final int NET_ERR_TIME_RANGE_1926 = 1926;
    public static final int NET_ERR_CAPTURE_TIMEOUT_1927 = 1927;
    public static final int NET_ERR_LOW_SCORE_1928 = 1928;
    public static final int NET_ERR_OFFLINE_CAPTURING_1929 = 1929;
    /**
     * 1950 to 1959 are contiguous intercom and remote-lock codes. 1955 (wrong lock password), 1956
     * (lock control failed) and 1957 (lock control timed out) are three separate outcomes of an
     * unlock request.
     */
    public static final int NET_DVR_ERR_OUTDOOR_COMMUNICATION_1950 = 1950;
    public static final int NET_DVR_ERR_ROOMNO_UNDEFINED_1951 = 1951;
    public static final int NET_DVR_ERR_NO_CALLING_1952 = 1952;
    public static final int NET_DVR_ERR_RINGING_1953 = 1953;
    public static final int NET_DVR_ERR_IS_CALLING_NOW_1954 = 1954;
    public static final int NET_DVR_ERR_LOCK_PASSWORD_WRONG_1955 = 1955;
    public static final int NET_DVR_ERR_CONTROL_LOCK_FAILURE_1956 = 1956;
    public static final int NET_DVR_ERR_CONTROL_LOCK_OVERTIME_1957 = 1957;
    public static final int NET_DVR_ERR_LOCK_DEVICE_BUSY_1958 = 1958;
    public static final int NET_DVR_ERR_UNOPEN_REMOTE_LOCK_FUNCTION_1959 = 1959;

    /**
     * 2206 and 2207 concern double verification: one says it is required, the other that no user
     * is set up for it. 2266 stands alone as an SSD file-system error.
     */
    public static final int NET_DVR_ERROR_NEED_DOUBLE_VERIFICATION_2206 = 2206;
    public static final int NET_DVR_NO_DOUBLE_VERIFICATION_USER_2207 = 2207;
    public static final int NET_DVR_SSD_FILE_SYSTEM_ERROR_2266 = 2266;

    // 热成像
    public static final int NET_DVR_ERR_NOTSUPPORT_DEICING_3001 = 3001;
    public static final int NET_DVR_ERR_THERMENABLE_CLOSE_3002 = 3002;
    public static final int NET_DVR_ERR_PANORAMIC_LIMIT_OPERATED_3004 = 3004;
    public static final int NET_DVR_ERR_SMARTH264_ROI_OPERATED_3005 = 3005;
    public static final int NET_DVR_ERR_RULENUM_LIMIT_3006 = 3006;
    public static final int NET_DVR_ERR_LASER_DEICING_OPERATED_3007 = 3007;
    public static final int NET_DVR_ERR_OFFDIGITALZOOM_OR_MINZOOMLIMIT_3008 = 3008;
    public static final int NET_DVR_RULE_SHIELDMASK_CONFLICT_ERROR_3013 = 3013;
}
