/*
 * Turns every Kalle response into a SimpleResponse carrying both a succeed and a failed
 * HttpEntity, which ApiCallback then inspects. For 2xx the body is parsed as the succeed type; a
 * server-side failure copies the code and message into the failed entity, and a parse error marks
 * it failed with an error text. Status 300–499 and 500 or above get a generic or a server error
 * text. Codes below 200 match no branch and leave both entities newly built.
 */
package com.example.beitian.api;

import android.content.Context;

import com.example.beitian.R;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

public class JsonConverter implements Converter {

    /**
     * Static but replaced on every constructor call, so the last converter built sets the instance
     * they all share.
     */
    private static Gson gson;

    private Context context;

    public JsonConverter(Context context) {
        this.context = context;
        gson = new GsonBuilder()
                .serializeNulls()
                .setPrettyPrinting()
                .create();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) throws Exception {

        int responseCode = response.code();
        // The body is read once as a string here, then logged and parsed from that string.
        String bodyStr = response.body().string();

        Logger.printJson("log_tag_http",bodyStr);

        HttpEntity httpEntity = new HttpEntity();
        HttpEntity succeedHttpEntity = new HttpEntity();

        if (responseCode >= 200 && responseCode < 300){
            String errorMsg = context.getString(R.string.http_data_error);

            try {
                succeedHttpEntity =  gson.fromJson(bodyStr, succeed);

                if (!succeedHttpEntity.isSuccess()){
                    httpEntity.setMessage(succeedHttpEntity.getMessage());
                    httpEntity.setCode(succeedHttpEntity.getCode());
                }
            }catch (Exception e){
                // succeedHttpEntity stays the new empty entity when parsing fails.
                httpEntity.setSuccess(false);
                httpEntity.setErrorMsg(errorMsg+" --- 异常 ："+e.getMessage());
            }
        }else if (responseCode >= 300 && responseCode < 500){
            httpEntity.setSuccess(false);
            httpEntity.setErrorMsg(context.getString(R.string.http_unknown_error));
        }else if (responseCode >= 500){
            httpEntity.setSuccess(false);
            httpEntity.setErrorMsg(context.getString(R.string.http_server_error));
        }

        return SimpleResponse.<S, F>newBuilder()
                .code(response.code())
                .headers(response.headers())
                .fromCache(fromCache)
                .failed((F)httpEntity)
                .succeed((S)succeedHttpEntity)
                .build();
    }
}
