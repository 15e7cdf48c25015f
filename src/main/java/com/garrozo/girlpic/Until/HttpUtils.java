/*
 * Fetches text over HTTP in two independent ways, each returning null on failure; download
 * overwrites the url field on every call.
 */
package com.garrozo.girlpic.Until;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 网络工具类
 */

public class HttpUtils {
    private URL url =null;

    //根据url读取文本内容
    public String download(String url1){
        StringBuffer sb=new StringBuffer();
        String line=null;
        BufferedReader buffer=null;
        try{
            url=new URL(url1);
            // Uses the platform default charset and drops the line breaks, so "a\nb" comes back as
            // "ab".
            buffer =new BufferedReader(new InputStreamReader(url.openConnection().getInputStream()));
            while ((line=buffer.readLine())!=null){
                sb.append(line);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception, such as a bad URL or an unreachable host, gives null, not partial
            // text.
            return null;
        }finally {
            if (buffer!=null){
                try{
                    buffer.close();
                }catch (Exception x){
                    x.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

//GET请求获取字符串数据
public String Getdata(String url){
    String  result =null;
    HttpGet httpGet=new HttpGet(url);
    HttpClient client =new DefaultHttpClient();
    try{
        HttpResponse response= client.execute(httpGet);
        // Any status other than 200, such as 404, leaves result null without reading the body.
        if (response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
            byte[]bt= EntityUtils.toByteArray(response.getEntity());
            if (bt!=null){
               result=new String(bt,"UTF-8");
            }
        }
    } catch (IOException e) {
        e.printStackTrace();
    }
    return result;

}

}
