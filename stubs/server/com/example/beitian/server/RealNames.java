// Stand-in for the app's server: real-name verification (ID card reading, identity submission, face check).
// Reading a card photo and matching a face are services that can't be had, so this part is a plain stand-in:
// it reads the card's name and number from the text entries "name" and "code" the photo carries (image
// metadata, e.g. PNG text chunks), and takes any uploaded face photo as a match. It keeps each user's
// submitted identity; the approval state is the user's own (Accounts).
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.example.beitian.server.StubServer.Upload;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.stream.ImageInputStream;

final class RealNames {

    private static final Map<String, JsonObject> IDENTITIES = new HashMap<>();

    static void register() {
        StubServer.route("POST", "userIdentity/get", true, request -> readCard(files(request, "file", 1).get(0)));
        StubServer.route("POST", "userIdentity/appUserIdentity", true, RealNames::submit);
        StubServer.route("POST", "userRegister/faceRecognition", true, RealNames::face);
    }

    /** "files" holds the card's front, then its back; the identity waits for the face check. */
    private static Object submit(Request request) throws IOException {
        List<Upload> files = files(request, "files", 2);
        JsonObject identity = readCard(files.get(0));
        if (ImageIO.read(new ByteArrayInputStream(files.get(1).bytes)) == null) throw new Failure("请上传身份证反面照片");
        String userid = request.params.get("userid");
        Accounts.setApproved(userid, false);
        IDENTITIES.put(userid, identity);
        return identity;
    }

    /** "faceAddr" lists the uploaded face photos; the user with a submitted card is then verified. */
    private static Object face(Request request) {
        String userid = request.params.get("userid");
        if (!IDENTITIES.containsKey(userid)) throw new Failure("请先上传身份证");
        String faces = request.params.get("faceAddr");
        if (faces == null || new JsonParser().parse(faces).getAsJsonArray().size() == 0) throw new Failure("请上传人脸照片");
        Accounts.setApproved(userid, true);
        return null;
    }

    private static List<Upload> files(Request request, String field, int count) {
        List<Upload> files = new ArrayList<>();
        for (Upload upload : request.files) {
            if (upload.field.equals(field)) files.add(upload);
        }
        if (files.size() < count) throw new Failure("请上传身份证照片");
        return files;
    }

    /** The app's UserId {name, code}, from the photo's text entries. */
    private static JsonObject readCard(Upload photo) throws IOException {
        JsonObject card = new JsonObject();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(photo.bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (readers.hasNext()) {
                ImageReader reader = readers.next();
                reader.setInput(in);
                Element tree = (Element) reader.getImageMetadata(0).getAsTree(IIOMetadataFormatImpl.standardMetadataFormatName);
                NodeList entries = tree.getElementsByTagName("TextEntry");
                for (int i = 0; i < entries.getLength(); i++) {
                    Element entry = (Element) entries.item(i);
                    String key = entry.getAttribute("keyword");
                    if (key.equals("name") || key.equals("code")) card.addProperty(key, entry.getAttribute("value"));
                }
            }
        }
        if (!card.has("name") || !card.has("code")) throw new Failure("无法识别身份证，请重新拍摄");
        return card;
    }
}
