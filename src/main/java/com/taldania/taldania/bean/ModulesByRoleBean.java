package com.taldania.taldania.bean;

/**
 * Reply of the modules of the member's role; only the envelope is read.
 */
public class ModulesByRoleBean extends BaseBean {
}
