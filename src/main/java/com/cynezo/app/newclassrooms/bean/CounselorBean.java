package com.cynezo.app.newclassrooms.bean;

/**
 * One adviser of a contract.
 */
public class CounselorBean extends MyContractBean.AdviserListBean {
}
