/*
 * proposal sends a field map, and upload sends a Base64 string with a map. Each one has its own
 * success callback on the View.
 */
package com.bx.vigoseed.mvp.presenter.imp;

import com.bx.vigoseed.base.activity.BaseContract;

import java.util.Map;

public interface ProposalImp {
    interface View extends BaseContract.BaseView {
        void proposalSuc();

        void uploadSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<ProposalImp.View> {
        void proposal(Map<String, String> map);

        void upload(String base64, Map<String, String> map);
    }
}
