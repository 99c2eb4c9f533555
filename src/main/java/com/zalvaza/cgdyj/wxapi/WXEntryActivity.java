package com.zalvaza.cgdyj.wxapi;

import com.zalvaza.third.weixin.ZSEntryActivity;

/**
 * 微信入口页面
 */
public class WXEntryActivity extends ZSEntryActivity {
}
