package com.taldania.taldania.activity.business.statistical;

import com.taldania.taldania.bean.BaseBean;

/**
 * Reply of one page of a custom report.
 */
public class AppViewByLoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
