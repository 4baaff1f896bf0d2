// Stand-in back end (see BackEndStandIn): the AI video's calls. The user's AI account (short_video/GetChatAIAccountInfo:
// status 0, the free quota used up, unless a test's own call sets it) and the asks for more (addChatAITrialRequest,
// stored); the cloned voice's quota (GetVideoCopyToneUserInfo: none); the taboo words from the stored list; the
// subtitles of the spoken sentences (SubtitleFromXfSpell: each sentence in turn, its time from its length); a random
// pure music (its file a two-second tone made by ffmpeg); the clip records and event logs, stored; the free writing's
// topics (three at a time, in turn), its records, and the scripts that it keeps (the user's own scripts); the user's collects
// of scripts (music_source/collect_music's 7 and -3, of any script he sees), which ShortVideoStandIn lists;
// a shared video's words (VideoUrl2Text: the stored outside video whose link the shared text holds); the user's clip
// openings (GetUserVideoOpening: his stored ones, newest first; a seeded one's files a test clip and a plain cover), added
// and deleted (UpdateVideoOpening's status -1). The AI writing
// service (ai.chat.server, /api/v3/bots/chat/completions) answers in its event stream: a title ask gets the first
// sentence of the text and the next as its subtitle, a script ask the text's sentences (a house's, its information's) within its word limit.
// Seed: stubs/data/backend/ai.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AiVideoStandIn {
    private static final String TITLE_ASK = "根据这段文案生成主标题和副标题";
    private static final String HOUSE_INFO = "房源信息：";
    private static final Pattern SCRIPT_ASK = Pattern.compile("(?s)(.*?)。?(请[^。]*。)?回答限制在(\\d+)字内。$");
    private static final int SPOKEN_PER_CHAR = 250;
    private static byte[] music;

    private AiVideoStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/short_video/GetChatAIAccountInfo", r -> backEnd.store.get("aiAccount"));
        backEnd.handle("/api/company/addChatAITrialRequest", r -> {
            backEnd.listToSave("aiTrialRequests").add(r.json());
            return "";
        });
        backEnd.handle("/short_video/GetVideoCopyToneUserInfo", r -> backEnd.store.get("videoCopyTone"));
        backEnd.handle("/taboo_word/all_taboo_word_list", r -> {
            JsonObject answer = new JsonObject();
            answer.add("items", backEnd.list("tabooWords"));
            return answer;
        });
        backEnd.handle("/short_video/SubtitleFromXfSpell", r -> {
            JsonArray subtitles = new JsonArray();
            int start = 0;
            for (JsonElement sentence : JsonParser.parseString(r.body).getAsJsonArray()) {
                int end = start + sentence.getAsString().length() * SPOKEN_PER_CHAR;
                JsonObject subtitle = new JsonObject();
                subtitle.add("text", sentence);
                subtitle.addProperty("startTime", start);
                subtitle.addProperty("endTime", end);
                subtitles.add(subtitle);
                start = end;
            }
            return subtitles;
        });
        backEnd.handle("/music_source/get_random_pure_music", r -> {
            JsonArray all = backEnd.list("pureMusic");
            JsonObject chosen = all.get((int) (Math.random() * all.size())).getAsJsonObject().deepCopy();
            chosen.addProperty("music_url", backEnd.url() + chosen.get("music_url").getAsString());
            return chosen;
        });
        for (JsonElement e : backEnd.list("pureMusic")) {
            backEnd.handle(e.getAsJsonObject().get("music_url").getAsString(), r -> BackEndStandIn.file("audio/mpeg", music()));
        }
        backEnd.handle("/short_video/AddAIClipRecord", r -> {
            backEnd.listToSave("aiClipRecords").add(r.json());
            return "";
        });
        backEnd.handle("/short_video/add_clip_event_log", r -> {
            backEnd.listToSave("clipEventLogs").add(r.json());
            return "";
        });
        backEnd.handle("/short_video/VideoUrl2Text", r -> {
            for (JsonElement e : backEnd.list("sharedVideos")) {
                if (r.param("shareContent").contains(e.getAsJsonObject().get("url").getAsString())) return e.getAsJsonObject().get("text");
            }
            return BackEndStandIn.fail(1, "未识别到视频链接，请检查后重试");
        });
        backEnd.handle("/short_video/GetUserVideoOpening", r -> {
            String pkUser = backEnd.user(r).get("pkUser").getAsString();
            JsonArray all = backEnd.list("videoOpenings"), mine = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject opening = all.get(i).getAsJsonObject();
                if (!BackEndStandIn.same(opening, "pkUser", pkUser) || opening.get("status").getAsInt() != 1) continue;
                opening = opening.deepCopy();
                for (String key : new String[]{"url", "coverUrl"}) {
                    if (!opening.get(key).getAsString().startsWith("http")) opening.addProperty(key, backEnd.url() + opening.get(key).getAsString());
                }
                mine.add(opening);
            }
            return mine;
        });
        for (JsonElement e : backEnd.list("videoOpenings")) {
            backEnd.handle(e.getAsJsonObject().get("url").getAsString(), r -> BackEndStandIn.file("video/mp4", VideoStandIn.clip()));
            backEnd.handle(e.getAsJsonObject().get("coverUrl").getAsString(), r -> BackEndStandIn.file("image/png", MainStandIn.picture(0x335577)));
        }
        backEnd.handle("/short_video/AddVideoOpening", r -> {
            JsonObject opening = r.json();
            JsonArray all = backEnd.listToSave("videoOpenings");
            opening.addProperty("shortVideoOpeningID", all.size() == 0 ? 1 : all.get(all.size() - 1).getAsJsonObject().get("shortVideoOpeningID").getAsInt() + 1);
            opening.addProperty("createTime", MainStandIn.now());
            all.add(opening);
            return "";
        });
        backEnd.handle("/short_video/UpdateVideoOpening", r -> {
            JsonObject ask = r.json();
            JsonObject opening = backEnd.find("videoOpenings", "shortVideoOpeningID", ask.get("shortVideoOpeningID").getAsString());
            if (opening == null) return BackEndStandIn.fail(1, "片头不存在");
            opening.add("status", ask.get("status"));
            return "";
        });
        backEnd.handle("/short_video/GetScriptTopic", r -> {
            JsonArray all = backEnd.list("scriptTopics"), some = new JsonArray();
            int from = backEnd.store.has("scriptTopicNext") ? backEnd.store.get("scriptTopicNext").getAsInt() : 0;
            for (int i = 0; i < Math.min(3, all.size()); i++) some.add(all.get((from + i) % all.size()));
            backEnd.store.addProperty("scriptTopicNext", (from + 3) % Math.max(1, all.size()));
            return some;
        });
        backEnd.handle("/short_video/AddChatAIRecord", r -> {
            backEnd.listToSave("chatAIRecords").add(r.json());
            return "";
        });
        backEnd.handle("/playscript/save_user_playscript", r -> {
            JsonObject ask = r.json();
            JsonObject script;
            script = backEnd.find("myPlayscripts", "playscript_id", ask.get("playscript_id").getAsString());
            if (script == null) {
                script = new JsonObject();
                script.addProperty("playscript_id", 1000 + backEnd.listToSave("myPlayscripts").size() + 1);
                script.addProperty("pkUser", backEnd.user(r).get("pkUser").getAsString());
                script.add("playscript_topic_list", new JsonArray());
                script.addProperty("action_type", 0);
                script.addProperty("collect_status", 0);
                backEnd.listToSave("myPlayscripts").add(script);
            }
            for (String key : new String[]{"title", "start_one", "body", "chatai_script_type", "from_playscript_id"}) script.add(key, ask.get(key));
            script.addProperty("action_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            JsonObject content = new JsonObject();
            content.add("playscript_id", script.get("playscript_id"));
            JsonObject answer = new JsonObject();
            answer.add("playscript_content", content);
            return answer;
        });
        backEnd.handle("/music_source/collect_music", r -> {
            JsonObject ask = r.json();
            int action = ask.get("action_type").getAsInt(); // a script's 7 (collect) and -3; a music's are 2 and -2
            if (action != 7 && action != -3) return "";
            JsonObject script = backEnd.find("myPlayscripts", "playscript_id", ask.get("object_id").getAsString());
            if (script != null) script.addProperty("collect_status", action == 7 ? 1 : 0);
            JsonObject collect = collect(backEnd, r, ask.get("object_id").getAsString());
            if (collect != null && action == -3) backEnd.listToSave("playscriptCollects").remove(collect);
            if (collect == null && action == 7) {
                collect = new JsonObject();
                collect.add("pkUser", backEnd.user(r).get("pkUser"));
                collect.add("playscript_id", ask.get("object_id"));
                backEnd.listToSave("playscriptCollects").add(collect);
            }
            return "";
        });
        backEnd.handle("/api/v3/bots/chat/completions", r -> {
            JsonArray messages = r.json().getAsJsonArray("messages");
            String ask = messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString();
            StringBuilder events = new StringBuilder();
            String answer = answer(ask);
            for (int i = 0; i < answer.length(); i += 4) {
                JsonObject delta = new JsonObject();
                delta.addProperty("content", answer.substring(i, Math.min(answer.length(), i + 4)));
                JsonObject choice = new JsonObject();
                choice.add("delta", delta);
                choice.addProperty("index", 0);
                JsonArray choices = new JsonArray();
                choices.add(choice);
                JsonObject chunk = new JsonObject();
                chunk.addProperty("object", "chat.completion.chunk");
                chunk.add("choices", choices);
                events.append("data:").append(chunk).append("\n\n");
            }
            events.append("data:[DONE]\n\n");
            return BackEndStandIn.file("text/event-stream; charset=utf-8", events.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The asking user's stored collect of the script (any script he sees: the company's or his own), or null. */
    static JsonObject collect(BackEndStandIn backEnd, BackEndStandIn.Request r, String playscriptId) {
        String pkUser = backEnd.user(r).get("pkUser").getAsString();
        for (JsonElement e : backEnd.list("playscriptCollects")) {
            if (BackEndStandIn.same(e.getAsJsonObject(), "pkUser", pkUser)
                    && BackEndStandIn.same(e.getAsJsonObject(), "playscript_id", playscriptId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** What the writing service answers the ask: a title and its subtitle, or a script, from the ask's own text. */
    static String answer(String ask) {
        if (ask.contains(TITLE_ASK)) {
            List<String> sentences = sentences(ask.substring(0, ask.indexOf(TITLE_ASK)));
            String title = sentences.isEmpty() ? "" : sentences.get(0);
            String subtitle = sentences.size() < 2 ? "" : sentences.get(1);
            return title.substring(0, Math.min(10, title.length())) + "\n" + subtitle.substring(0, Math.min(20, subtitle.length()));
        }
        Matcher script = SCRIPT_ASK.matcher(ask);
        String text = script.matches() ? script.group(1) : ask;
        if (text.contains(HOUSE_INFO)) text = text.substring(text.indexOf(HOUSE_INFO) + HOUSE_INFO.length()); // a house's script: from its information
        int limit = script.matches() ? Integer.parseInt(script.group(3)) : 400;
        StringBuilder answer = new StringBuilder();
        for (String sentence : sentences(text)) {
            if (answer.length() + sentence.length() + 1 > limit) break;
            answer.append(sentence).append("。");
        }
        return answer.toString();
    }

    /** The text's sentences and clauses, without the labels (房源亮点：) that the app puts before its parts. */
    private static List<String> sentences(String text) {
        List<String> sentences = new ArrayList<>();
        for (String part : text.split("[，,。；;！!？?\\n]")) {
            String sentence = part.replaceFirst("^[^：:]{2,4}[：:]", "").trim();
            if (!sentence.isEmpty()) sentences.add(sentence);
        }
        return sentences;
    }

    /** A two-second tone as an MP3, made once by ffmpeg. */
    static synchronized byte[] music() throws Exception {
        if (music == null) {
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                    "-c:a", "libmp3lame", "-f", "mp3", "-").start();
            music = ffmpeg.getInputStream().readAllBytes();
            if (ffmpeg.waitFor() != 0) throw new java.io.IOException("ffmpeg could not make the music");
        }
        return music;
    }
}
