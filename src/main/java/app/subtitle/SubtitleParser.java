/*
 * Turns a subtitle stream into a SubtitleFile. parse first picks a charset: detectEncoding asks a
 * shared CharsetDetector with four listeners, and for a local file reported as windows-1252 it
 * takes detectFileCharset's trial decoding instead. parse then dispatches on the file-name
 * extension. SRT and any unrecognised extension go to SrtParser, and STL and TTML go to
 * BinaryCaptionParser. ASS is parsed here line by line and WebVTT block by block, both into the
 * SubtitleFile's captions map keyed by start time in milliseconds.
 */
package app.subtitle;

import android.text.TextUtils;

import com.android.billingclient.api.x_2;
import com.apkfuns.logutils.LogUtils;
import com.b.utils.subtitle.exception.FatalParsingException;

import detection.ByteOrderListener;
import detection.CharsetDetector;
import detection.DetectorListener;
import detection.EncodingListener;
import detection.HtmlCharsetListener;
import parsers.BinaryCaptionParser;
import parsers.SrtParser;
import subtitles.SubtitleCaption;
import subtitles.SubtitleFile;
import subtitles.SubtitleStyle;
import subtitles.SubtitleTime;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.MalformedInputException;
import java.util.Set;

public final class SubtitleParser {
    public static final int ZERO = 0;

    public interface SubtitleHook {
    }

    /**
     * Returns the detected charset name, or "UTF-8" when the detector finds none or any step
     * throws.
     */
    public static String detectEncoding(String subtitle_url) {
        String charset = "UTF-8";
        try {
            CharsetDetector instance;
            // The detector is a shared singleton created on first use, so listeners added here
            // stay registered for later calls.
            if (CharsetDetector.instance == null) {
                CharsetDetector.instance = new CharsetDetector();
            }
            instance = CharsetDetector.instance;
            // A new DetectorListener is added on every call. The three listeners below are
            // singletons created once, so adding the same instance to the Set again on later calls
            // leaves a single entry for each.
            instance.listeners.add(new DetectorListener());
            instance = CharsetDetector.instance;
            if (EncodingListener.instance == null) {
                EncodingListener.instance = new EncodingListener();
            }
            Set hashSet = instance.listeners;
            hashSet.add(EncodingListener.instance);
            instance = CharsetDetector.instance;
            if (ByteOrderListener.instance == null) {
                ByteOrderListener.instance = new ByteOrderListener();
            }
            hashSet = instance.listeners;
            hashSet.add(ByteOrderListener.instance);
            instance = CharsetDetector.instance;
            if (HtmlCharsetListener.instance == null) {
                HtmlCharsetListener.instance = new HtmlCharsetListener();
            }
            hashSet = instance.listeners;
            hashSet.add(HtmlCharsetListener.instance);
            Charset emitFileDetected = null;
            CharsetDetector instance2 = CharsetDetector.instance;
            if (subtitle_url.startsWith("http://")||subtitle_url.startsWith("https://")) {
                emitFileDetected = instance2.detect(new URL(subtitle_url));
            } else {
                emitFileDetected = instance2.detect(new File(subtitle_url).toURI().toURL());
            }
            if (emitFileDetected != null) {
                charset = emitFileDetected.name();
                // The windows-1252 re-check runs only for local files, because detectFileCharset
                // opens the path with FileInputStream.
                if (!(subtitle_url.startsWith("http://"))&&!(subtitle_url.startsWith("https://"))&&charset.equalsIgnoreCase("windows-1252")) {
                    charset=detectFileCharset(subtitle_url);
                }
                return charset;
            }
            return charset;
        } catch (Exception e) {
            e.printStackTrace();
            return charset;
        }
    }
    /**
     * Tries each candidate in array order and returns the first whose decoder reads the whole file
     * without MalformedInputException, because newDecoder() reports malformed input instead of
     * replacing it. The order matters. For a UTF-8 file containing Chinese text, US-ASCII fails on
     * the first byte above 0x7F, and UTF-8 then reads to the end and is returned. A plain ASCII
     * file stops at "US-ASCII". Any other IOException ends the loop early with the value held at
     * that moment.
     */
    public static String detectFileCharset(String path) {
        final String[] file_charsets = {
                "US-ASCII",
                "UTF-8",
                "GB2312",
                "BIG5",
                "GBK",
                "GB18030",
                "UTF-16",
                "UTF-16LE",
                "UTF-16BE",
                "windows-1252",
                "UNICODE",
        };
        // This default is returned when no candidate fits or the first attempt fails with a
        // non-malformed IOException.
        String charset=Charset.defaultCharset().displayName();
        for (int i=0;i<file_charsets.length;i++){
            Charset charset_=Charset.forName(file_charsets[i]);
            CharsetDecoder decoder = charset_.newDecoder();
            try {
                InputStreamReader reader=new InputStreamReader(new FileInputStream(path),decoder);
                BufferedReader reader_=new BufferedReader(reader);
                // a decoder that does not fit the file fails with MalformedInputException
                while (reader_.readLine() != null){

                }
                charset=file_charsets[i];
                System.out.println("getTextFileCharset: is "+file_charsets[i]+",break");
                break;
            } catch (MalformedInputException e) {
                System.out.println("getTextFileCharset: not "+file_charsets[i]+",continue");
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        return charset;
    }
    /**
     * The extension is the text after the last dot of the last path segment, so
     * "/sdcard/movie.en.srt" gives ".srt". A file name without a dot makes substring(-1) throw
     * StringIndexOutOfBoundsException. The charset is detected from url when it is remote,
     * otherwise from path.
     */
    public static SubtitleFile parse(InputStream inputStream,String path,String url) throws IOException, FatalParsingException {
        String ccFormat;
        String str=path.substring(path.lastIndexOf("/")+1);
        str = str.substring(str.lastIndexOf("."));
        if (url.startsWith("http://")||url.startsWith("https://")){
            ccFormat = detectEncoding(url);
        }else{
            ccFormat = detectEncoding(path);
        }
        LogUtils.d("ccFormat: %s",ccFormat);
        if (".srt".equalsIgnoreCase(str)) {
            return SrtParser.parse(inputStream,ccFormat);
        } else if (".ass".equalsIgnoreCase(str)) {
            // isV4plus and timer start at their defaults and are updated by [Script Info] and the
            // styles header before any Dialogue line is parsed. For this to work, the sections
            // must appear in that order in the file.
            boolean isV4plus=false;
            SubtitleFile subtitleFile = new SubtitleFile();
            String str_line=null;
            int line_num=1;
            BufferedReader bufferedReader=null;
            SubtitleCaption subtitleCaption=new SubtitleCaption();
            float timer=100f;

            bufferedReader=new BufferedReader(new InputStreamReader(inputStream, Charset.forName(ccFormat)) );
            try {
                str_line=bufferedReader.readLine();
                // Each section handler reads until the next line starting with "[" and leaves
                // str_line on that header, so the outer loop dispatches it without reading another
                // line.
                while (str_line!=null){
                    str_line=str_line.trim();
                    if (str_line.startsWith("[")){
                        if (str_line.equalsIgnoreCase("[Script info]")){
                            line_num++;
                            // At end of file, readLine() returns null and trim() throws
                            // NullPointerException, which the catch below turns into a warning.
                            str_line=bufferedReader.readLine().trim();
                            while (str_line.startsWith("[")==false){
                                if (str_line.startsWith("Title:")){
                                    // split(":", 2)[1] keeps the text after the first colon, ""
                                    // for an empty title.
                                    String strArrInfo=str_line.split(":",2)[1].trim();

                                }else if(str_line.startsWith("Original Script:")){
                                    String strArrInfo=str_line.split(":",2)[1].trim();
                                }else if(str_line.startsWith("Script Type:")){
                                    // Here split(":") without a limit is used. "Script Type:
                                    // v4.00+" gives " v4.00+", trimmed to "v4.00+".
                                    String strArrInfo=str_line.split(":")[1].trim();
                                    if (strArrInfo.equalsIgnoreCase("v4.00+")){
                                        isV4plus=true;
                                    }else if(strArrInfo.equalsIgnoreCase("v4.00")==false){
                                        // "v4.00" is accepted silently. Any other version leaves
                                        // isV4plus false and adds a warning.
                                        subtitleFile.warnings+="Script version is older than 4.00, it may produce parsing errors.";
                                    }
                                }else if(str_line.startsWith("Timer:")){
                                    String strArrInfo=str_line.split(":")[1].trim();
                                    // Both decimal separators are accepted. "Timer: 100,0000"
                                    // becomes "100.0000" and then 100.0.
                                    timer=Float.parseFloat(strArrInfo.replace(',', '.'));
                                }
                                line_num++;
                                str_line=bufferedReader.readLine().trim();
                            }
                        }else if(str_line.equalsIgnoreCase("[v4 Styles]")||
                                str_line.equalsIgnoreCase("[v4 Styles+]")||
                                str_line.equalsIgnoreCase("[v4+ Styles]")){
                            // A "+" in the section header forces v4+ parsing, with a warning if
                            // [Script Info] did not already declare it.
                            if (str_line.contains("+")){
                                if (!isV4plus){
                                    subtitleFile.warnings+="ScriptType should be set to v4:00+ in the [Script Info] section.\n\n";
                                    isV4plus=true;
                                }
                            }
                            line_num++;
                            str_line=bufferedReader.readLine().trim();
                            if (!str_line.startsWith("Format:")){
                                subtitleFile.warnings+="Format: (format definition) expected at line "+str_line+" for the styles section\n\n";
                            }
                            // Lines before the Format: line are skipped. If none follows,
                            // readLine() eventually returns null and trim() throws.
                            while (str_line.startsWith("Format:")==false){
                                line_num++;
                                str_line=bufferedReader.readLine().trim();
                            }
                            // Only the whole list is trimmed. "Format: Name, Fontname" gives
                            // ["Name", " Fontname"], so later names keep a leading space.
                            String[] strArrInfo=str_line.split(":")[1].trim().split(",");
                            line_num++;
                            str_line=bufferedReader.readLine().trim();
                            while (str_line.startsWith("[")==false){
                                if (str_line.startsWith("Style:")){
                                    SubtitleStyle subtitleStyle = x_2.k(
                                            str_line.split(":")[1].trim().split(","),strArrInfo,line_num,isV4plus,subtitleFile.warnings);
                                    // Styles are keyed by name, so a later Style line with the
                                    // same name replaces the earlier one.
                                    subtitleFile.styles.put(subtitleStyle.name,subtitleStyle);
                                }
                                line_num++;
                                str_line=bufferedReader.readLine().trim();
                            }
                        }else if(str_line.trim().equalsIgnoreCase("[Events]")){
                            line_num++;
                            str_line=bufferedReader.readLine().trim();
                            subtitleFile.warnings+="Only dialogue events are considered, all other events are ignored.\n\n";
                            if (!str_line.startsWith("Format:")){
                                subtitleFile.warnings+="Format: (format definition) expected at line "+str_line+" for the events section\n\n";
                            }
                            while (str_line.startsWith("Format:")==false){
                                line_num++;
                                str_line=bufferedReader.readLine().trim();
                            }
                            String[] strArrInfo=str_line.split(":")[1].trim().split(",");
                            line_num++;
                            str_line=bufferedReader.readLine().trim();
                            while (str_line.startsWith("[")==false){
                                if (str_line.startsWith("Dialogue:")){
                                    // The limit of 10 keeps commas in the last field. A tenth
                                    // field "Hello, world" stays one element instead of being
                                    // split further.
                                    subtitleCaption = x_2.j(
                                            str_line.split(":",2)[1].trim().split(",",10),
                                            strArrInfo,timer,subtitleFile);
                                    int i=subtitleCaption.start.mseconds;
                                    // Captions are keyed by start millisecond, and a clash moves
                                    // the key up by one. Two dialogues starting at 1000 are stored
                                    // under 1000 and 1001, while each caption's own start time is
                                    // unchanged.
                                    while (subtitleFile.captions.containsKey(i)){
                                        i++;
                                    }
                                    subtitleFile.captions.put(i,subtitleCaption);

                                }
                                line_num++;
                                // This line is read without trim so that null can be checked
                                // before trimming.
                                str_line=bufferedReader.readLine();
                                // the file may end with this section
                                if (str_line==null) break;
                                str_line=str_line.trim();
                            }
                        }else if(str_line.trim().equalsIgnoreCase("[Fonts]")||str_line.trim().equalsIgnoreCase("[Graphics]")){
                            subtitleFile.warnings+="The section "+str_line.trim()+" is not supported for conversion, all information there will be lost.\n\n";
                            // Only one line is read here. The section's remaining lines do not
                            // start with "[", so the outer loop's else branch skips them until the
                            // next header.
                            str_line=bufferedReader.readLine().trim();
                        }else {
                            subtitleFile.warnings+="Unrecognized section: "+str_line.trim()+" all information there is ignored.";
                            str_line=bufferedReader.readLine().trim();
                        }
                    }else {
                        line_num++;
                        // Lines outside any section are skipped. This line is not trimmed until
                        // the top of the loop, where a null result also ends the loop.
                        str_line=bufferedReader.readLine();
                    }
                }
                // Not reached when the file ends inside a section other than [Events]; that path
                // returns the file with a warning instead.
                subtitleFile.finish();
            } catch (NullPointerException e) {
                // the file ended inside a section, where readLine() gave null
                subtitleFile.warnings+="unexpected end of file, maybe last caption is not complete.\n\n";
            } finally {
                if(inputStream!=null){
                    // The stream is closed on every ASS path, including when an IOException
                    // propagates to the caller.
                    inputStream.close();
                }
            }
            // After the NullPointerException catch, the captions and styles parsed so far are
            // still returned.
            return subtitleFile;
        } else if (".stl".equalsIgnoreCase(str)) {
            return BinaryCaptionParser.parse(inputStream);
        } else if (".ttml".equalsIgnoreCase(str)) {
            // .ttml is handed to the same BinaryCaptionParser as .stl.
            return BinaryCaptionParser.parse(inputStream);
        }else if (".vtt".equalsIgnoreCase(str)) {
            SubtitleFile parse= null;
            byte[] bufInputStream = new byte[1024];
            int len = 0;
            parse = new SubtitleFile();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The whole stream is buffered in 1024-byte chunks so that it can be decoded at once
            // with the detected charset.
            while ((len = inputStream.read(bufInputStream, 0, 1024)) > 0) {
                baos.write(bufInputStream, 0, len);
            }
            String string_test = baos.toString(ccFormat);
            boolean isString_test = !TextUtils.isEmpty(string_test) && string_test != null;
            // Empty content returns null here, unlike the other formats, which return a
            // SubtitleFile.
            if (!isString_test) {
                parse = null;
            } else {
                // Blocks are separated by an empty line ("\r\n" read as "\n"). The timing is the
                // first line of a block, or the second after a cue identifier; blocks without
                // " --> " there, such as the header, are skipped.
                String[] split = string_test.replace("\r\n", "\n").split("\n\n");
                String[] split2 = null;
                String[] split3 = null;
                for (String str4 : split) {
                    split2 = str4.split("\n",2);
                    // For the block "1\n00:00:01.000 --> 00:00:02.000\nHi", the first line has no
                    // arrow and is dropped, which leaves ["00:00:01.000 --> 00:00:02.000", "Hi"].
                    if (split2.length >= 2 && !split2[0].contains(" --> ")) split2 = split2[1].split("\n",2);
                    split3 = split2[0].split(" --> ",2);
                    SubtitleTime subtitleTime =null;
                    SubtitleTime subtitleTime2 =null;
                    SubtitleCaption subtitleCaption1 = new SubtitleCaption();
                    // A block needs both an arrow on its timing line and at least one text line. A
                    // cue with timing but no text is skipped.
                    if (split2.length >= 2&&split3.length == 2) {
                        // Three colon-separated parts mean the time has hours. "1:02:03.500"
                        // splits into ["1","02","03.500"], and its one-digit hour selects
                        // "h:mm:ss.ms". "02:03.500" has two parts and uses "mm:ss.ms".
                        if (split3[0].split(":").length == 3) {
                            if (split3[0].split(":")[0].length() == 1) {
                                subtitleTime = new SubtitleTime("h:mm:ss.ms", split3[0]);
                            } else {
                                subtitleTime = new SubtitleTime("hh:mm:ss.ms", split3[0]);
                            }
                            if (split3[1].split(":")[0].length() == 1) {
                                subtitleTime2 = new SubtitleTime("h:mm:ss.ms", split3[1]);
                            } else {
                                subtitleTime2 = new SubtitleTime("hh:mm:ss.ms", split3[1]);
                            }
                        } else {
                            subtitleTime = new SubtitleTime("mm:ss.ms", split3[0]);
                            // The end time is classified separately, so a start without hours can
                            // still pair with an end that has them.
                            if (split3[1].split(":").length == 3) {
                                if (split3[1].split(":")[0].length() == 1) {
                                    subtitleTime2 = new SubtitleTime("h:mm:ss.ms", split3[1]);
                                } else {
                                    subtitleTime2 = new SubtitleTime("hh:mm:ss.ms", split3[1]);
                                }
                            } else {
                                subtitleTime2 = new SubtitleTime("mm:ss.ms", split3[1]);
                            }
                        }
                        subtitleCaption1.start = subtitleTime;
                        subtitleCaption1.end = subtitleTime2;
                        // The text is everything after the timing line, so multi-line cues keep
                        // their "\n" separators.
                        subtitleCaption1.text = split2[1];
                        // Unlike the ASS path, captions with the same start millisecond overwrite
                        // each other here.
                        parse.captions.put(subtitleTime.mseconds, subtitleCaption1);
                    }
                }
            }
            return parse;
        }
        // Any extension not matched above, such as ".txt", is parsed as SRT.
        return SrtParser.parse(inputStream,ccFormat);
    }
}
