package com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean;

/**
 * Event counts of an area for a date range (/rest/lingd/shij/total): the totals of the chosen
 * category and one row per sub-category in data; a row's code is the category code to drill into.
 */
public class TongJiBean extends MaoDunBean {
}
