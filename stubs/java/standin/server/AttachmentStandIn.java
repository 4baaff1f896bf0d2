// Stand-in back end (see BackEndStandIn): the attachments of a house or client. An uploaded file (FastDFS
// UploadAccessoryFile, a multipart form) is kept with its bytes and served at the FastDFS path that the answer names
// (and at <path>_400x400.jpg, the small one that a client's portrait is read from);
// the attachments registered for it (Attachment/UploadAttachments) are stored and listed by their object and business
// type (Attachment/GetAttachments), newest first; a changed one (Attachment/UpdateAttachment: renamed, made secret or
// deleted) keeps the fields that the app sends.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AttachmentStandIn {
    private AttachmentStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        backEnd.handle("/FastDFS/UploadAccessoryFile", r -> keep(backEnd, r, "_400x400.jpg"));
        backEnd.handle("/Attachment/UploadAttachments", r -> {
            backEnd.listToSave("attachments").addAll(BackEndStandIn.gson.fromJson(r.body, JsonArray.class));
            return true;
        });
        backEnd.handle("/Attachment/UpdateAttachment", r -> {
            JsonObject body = r.json();
            JsonObject stored = backEnd.find("attachments", "PKAttachment", HouseStandIn.text(body, "PKAttachment"));
            if (stored == null) return BackEndStandIn.fail(1, "附件不存在");
            for (String field : body.keySet()) stored.add(field, body.get(field));
            return true;
        });
        backEnd.handle("/Attachment/GetAttachments", r -> list(backEnd, r.param("pkObject"), r.param("businessType")));
    }

    /** The stored attachments of an object and business type (0 a house's, 1 a client's), newest first. */
    static JsonArray list(BackEndStandIn backEnd, String pkObject, String businessType) {
        JsonArray found = new JsonArray();
        JsonArray all = backEnd.list("attachments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (BackEndStandIn.same(a, "PKObject", pkObject) && BackEndStandIn.same(a, "BusinessType", businessType)
                    && !BackEndStandIn.same(a, "DeleteStatus", "1")) found.add(a);
        }
        return found;
    }

    /** Keeps the form's file (its extension the FileExt field, else jpg) and serves it at a new FastDFS path, and as the
     *  JPEG copies named by the path's given suffixes: {size, path}. */
    static JsonObject keep(BackEndStandIn backEnd, BackEndStandIn.Request r, String... copies) {
        byte[] content = filePart(r.bytes, r.headers.getOrDefault("content-type", ""));
        Matcher fileExt = Pattern.compile("name=\"FileExt\"\\r\\n(?:[^\\r]*\\r\\n)*?\\r\\n([^\\r]*)\\r\\n").matcher(r.body);
        String ext = fileExt.find() ? fileExt.group(1) : "jpg";
        String path = "group1/M00/" + UUID.randomUUID() + "." + ext;
        String type = ext.equalsIgnoreCase("png") ? "image/png" : ext.matches("(?i)jpe?g") ? "image/jpeg" : "application/octet-stream";
        backEnd.handle("/" + path, q -> BackEndStandIn.file(type, content));
        for (String copy : copies) backEnd.handle("/" + path + copy, q -> BackEndStandIn.file("image/jpeg", content));
        JsonObject file = new JsonObject();
        file.addProperty("size", content.length);
        file.addProperty("path", path);
        backEnd.listToSave("uploadedFiles").add(file);
        return file;
    }

    /** The bytes of the form's file part (the one with a filename). */
    static byte[] filePart(byte[] body, String contentType) {
        byte[] boundary = ("--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("filename=");
        int start = text.indexOf("\r\n\r\n", header) + 4;
        int end = text.indexOf("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1), start);
        return Arrays.copyOfRange(body, start, end);
    }
}
