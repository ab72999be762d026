package com.alibaba.baichuan.trade.biz.core.taoke;

// Stand-in for the Baichuan trade SDK's affiliate parameters: only the pid is passed on.
public class AlibcTaokeParams {
    public String pid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
