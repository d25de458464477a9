// Stand-in for the com.dvp.base library (not served): the base of the app's stored entities.
package com.dvp.base.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
