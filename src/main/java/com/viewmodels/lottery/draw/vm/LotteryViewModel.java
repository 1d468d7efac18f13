package com.viewmodels.lottery.draw.vm;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.models.lottery.data.entity.bean.LotteryResult;

import app.ApiClient;

/**
 * Asks the backend for a lottery draw and posts the result; a failure posts an empty result.
 */
public class LotteryViewModel extends ViewModel {
    private final MutableLiveData<LotteryResult> lotteryResult = new MutableLiveData<>();

    public LiveData<LotteryResult> getLotteryResult() {
        return lotteryResult;
    }

    public void requestLottery(Context context) {
        ApiClient.getInstance().<LotteryResult>get(context, "lottery", LotteryResult.class, (status, msg, data) ->
                lotteryResult.postValue(status == 0 && data != null ? data : new LotteryResult()));
    }
}
