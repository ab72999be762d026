package com.alibaba.baichuan.trade.biz.applink.adapter;

// Stand-in for the Baichuan trade SDK's fallback modes.
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
