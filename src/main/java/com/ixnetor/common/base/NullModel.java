/*
 * A model type with no members, used by NullPresenter.
 */
package com.ixnetor.common.base;

public class NullModel extends BaseModel {
}
