/*
 * A presenter with no behaviour of its own, working over a NullModel and any BaseView.
 */
package com.ixnetor.common.base;

public class NullPresenter extends BasePresenter<NullModel, BaseView> {
}
