/*
 * An empty type: it declares no fields, constructors or methods.
 */
package com.zalvavan.zongzhi.main.domain;

public class LoginTokenBean {

}
