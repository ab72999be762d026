package com.alibaba.baichuan.trade.biz.context;

// Stand-in for the Baichuan trade SDK's open result.
public class AlibcTradeResult {
}
