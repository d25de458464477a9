/*
 * Field annotation with no members, kept at runtime so marked fields can be found through
 * reflection.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.treeListView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TreeNodeId {
}
