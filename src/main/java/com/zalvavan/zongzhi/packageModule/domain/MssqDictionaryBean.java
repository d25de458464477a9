package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Dictionaries of citizen requests: request types and unit classes.
 */
public class MssqDictionaryBean {
//FIELDS MssqDictionaryBean

    public static class SqlxBean {
//FIELDS SqlxBean
    }

    public static class DwlbBean {
//FIELDS DwlbBean
    }
}
