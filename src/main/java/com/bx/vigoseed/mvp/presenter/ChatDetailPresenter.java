/*
 * Presenter bound to ChatDetailImp.View with no members of its own beyond BasePresenter.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.mvp.presenter.imp.ChatDetailImp;

public class ChatDetailPresenter extends BasePresenter<ChatDetailImp.View> implements ChatDetailImp.Presenter{
}
