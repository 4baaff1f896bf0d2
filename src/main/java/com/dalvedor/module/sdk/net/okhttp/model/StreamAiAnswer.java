/*
 * One chunk of a streamed AI answer, where each choice carries a delta holding a piece of content
 * and a finish reason.
 */
package com.dalvedor.module.sdk.net.okhttp.model;

import java.util.List;

public class StreamAiAnswer {

    public String id;
    public String object;
    public int created;
    public String model;
    public List<Choices> choices;

    public static class Choices {

        public Delta delta;

        public int index;
        public String finish_reason = "" ;
    }

    public static class Delta {

        public String content;
    }

}
