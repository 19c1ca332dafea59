/*
 * Declares nothing; NullModel extends it as a model with no data.
 */
package com.ixnetor.common.base;

public class BaseModel {
}
