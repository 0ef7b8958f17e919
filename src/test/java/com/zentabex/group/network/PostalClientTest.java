/*
 * Calls the postal-code Api from PostalClient with enqueue and a PostCallback, and checks both the
 * parsed lists and the failure codes. The helper call turns each asynchronous reply into a return
 * value: onSuccess passes on the body, onError the BaseResponse, and the test waits until one of
 * them arrives. A non-2xx answer is expected to give ResponseCode.ERROR. No answer at all should
 * give ResponseCode.CONNECTION_FAIL plus one CONNECTION_FAILURE broadcast carrying the
 * server-connection alert.
 */
package com.zentabex.group.network;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.constants.ReceiverAction;
import com.zentabex.group.model.Address;
import com.zentabex.group.model.response.AddressResponse;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.DistrictResponse;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/** The postal-code service through PostalClient, and how PostCallback hands its replies and failures on. */
@RunWith(RobolectricTestRunner.class)
public class PostalClientTest {

    private final Api postal = PostalClient.getInstance().getApi();

    @Test
    public void listsTheProvincesAndTheirDistrictsAndFindsAnAddress() {
        // Asking for "시도" lists the provinces; asking for a province lists its districts.
        assertEquals(Arrays.asList("서울특별시", "경기도", "세종특별자치시"),
                ((DistrictResponse) call(postal.getDistList("Dist", "시도"))).getDistrictList());
        assertEquals(Arrays.asList("종로구", "강남구"),
                ((DistrictResponse) call(postal.getDistList("Dist", "서울특별시"))).getDistrictList());
        List<Address> found = ((AddressResponse) call(postal.getAddrList("C1", "서울특별시 종로구 세종대로"))).getAddressList();
        assertEquals(1, found.size());
        // Address.toString is expected to put the zip in brackets before the address.
        assertEquals("[03154] 서울특별시 종로구 세종대로 175", found.get(0).toString());
    }

    @Test
    public void aNon2xxReplyOrAnUnreachableServerGivesOnError() throws IOException {
        HttpServer errors = Ui.answering(500, () -> { });
        try {
            assertEquals(ResponseCode.ERROR, call(postal.getDistList("Dist", "시도")).getResultCode());
        } finally {
            // Stopped in finally even if the assertion fails; the next call then expects a
            // connection failure.
            errors.stop(0);
        }

        List<Intent> broadcasts = Ui.broadcasts(ReceiverAction.CONNECTION_FAILURE);
        assertEquals(ResponseCode.CONNECTION_FAIL, call(postal.getDistList("Dist", "시도")).getResultCode());
        Async.until(() -> !broadcasts.isEmpty());
        // Exactly one broadcast for the one failed call.
        assertEquals(1, broadcasts.size());
        assertEquals(App.getInstance().getString(R.string.alert_server_connection), broadcasts.get(0).getStringExtra("message"));
    }

    /** The reply's body, or what onError was given. */
    private static <T> BaseResponse call(Call<T> call) {
        // A one-element array, because the anonymous callback can only write through an
        // effectively final local.
        BaseResponse[] reply = new BaseResponse[1];
        call.enqueue(new PostCallback<T>() {
            @Override
            public void onSuccess(T body) {
                // The cast holds because the postal reply types used here, DistrictResponse and
                // AddressResponse, are BaseResponse subtypes.
                reply[0] = (BaseResponse) body;
            }

            @Override
            public void onError(BaseResponse response) {
                reply[0] = response;
            }
        });
        // Waiting for non-null relies on both callbacks handing over a non-null value; a null body
        // would leave the wait unmet.
        Async.until(() -> reply[0] != null);
        return reply[0];
    }
}
