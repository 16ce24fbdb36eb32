/*
 * Tests how reply envelopes map the server's capitalized JSON keys. One test feeds Data, Output or
 * both and checks which payload each getter gives. The other reads a poll list with extra data and
 * passes it through Java serialization and back.
 */
package com.prileria.webservice.webservice.response;

import com.google.gson.reflect.TypeToken;
import com.prileria.webservice.model.ExtraDataPoll;
import com.prileria.webservice.model.News;
import com.prileria.webservice.model.PollObj;
import com.prileria.webservice.webservice.api.Init;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * Replies read as the app reads them: through the converter of Init's Retrofit.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseResponseTest {

    /**
     * Asks for a converter of the token's full generic type, so nested payload lists keep their
     * element type; the unchecked cast lets each test name its result type.
     */
    private static <T> T read(TypeToken<T> type, String json) throws Exception {
        return (T) Init.setup().<Object>responseBodyConverter(type.getType(), new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void envelopeGivesOnePayloadUnderDataOrOutput() throws Exception {
        BaseResponse<List<News>> both = read(new TypeToken<BaseResponse<List<News>>>() {},
                "{\"Type\":\"success\",\"TypeInt\":2,\"MessageVClass\":\"u\",\"Data\":[{\"NewsID\":\"4\"}],"
                        + "\"Output\":[{\"NewsID\":\"4\"}],\"ExtraData\":{\"IsOnline\":true}}");
        assertEquals("success", both.getType());
        assertEquals(2, (int) both.getTypeInt());
        assertEquals("u", both.getMessageVClass());
        // With both Data and Output present, getOutput still gives the parsed news list.
        assertEquals("4", both.getOutput().get(0).getNewsID());
        assertEquals(true, both.getExtraData().getIsOnline());

        BaseResponse<List<News>> outputOnly = read(new TypeToken<BaseResponse<List<News>>>() {},
                "{\"TypeInt\":2,\"Output\":[{\"NewsID\":\"5\"}]}");
        // When only Output arrives, getData returns that same list object.
        assertSame(outputOnly.getOutput(), outputOnly.getData());
        BaseResponse<Object> dataOnly = read(new TypeToken<BaseResponse<Object>>() {}, "{\"Data\":3}");
        // An untyped payload is read by Gson as the Double 3.0, so it is formatted before
        // comparing.
        assertEquals("3", String.format("%.0f", dataOnly.getOutput()));

        UserInfoRes user = read(new TypeToken<UserInfoRes>() {},
                "{\"TypeInt\":2,\"Data\":{\"FullName\":\"A B\"}}");
        // UserInfoRes keeps TypeInt as a string and gives Data through getUserInfo.
        assertEquals("2", user.getTypeInt());
        assertEquals("A B", user.getUserInfo().getFullName());
        // An error body without a token field leaves getAccess_token null instead of failing.
        assertNull(read(new TypeToken<GetTokenRes>() {}, "{\"error_description\":\"bad\"}").getAccess_token());
    }

    @Test
    public void surveyListTravelsAsSerializable() throws Exception {
        BaseResponseList<PollObj, List<ExtraDataPoll>> poll = read(new TypeToken<BaseResponseList<PollObj, List<ExtraDataPoll>>>() {},
                "{\"TypeInt\":2,\"Data\":[{\"QuestionTypeName\":\"q\",\"Questions\":[{\"PackageQestionID\":5}]}],"
                        + "\"ExtraData\":[{\"IteamID\":1,\"IteamText\":\"t\",\"IteamValue\":3}]}");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Succeeds only if the envelope, PollObj, its questions and ExtraDataPoll are all
        // Serializable; otherwise writeObject throws NotSerializableException.
        new ObjectOutputStream(bytes).writeObject(poll);
        BaseResponseList<PollObj, List<ExtraDataPoll>> copy = (BaseResponseList<PollObj, List<ExtraDataPoll>>)
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("q", copy.getData().get(0).getQuestionTypeName());
        assertEquals(3, (int) copy.getExtraData().get(0).getIteamValue());
    }
}
