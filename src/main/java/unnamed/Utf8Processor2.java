package unnamed;

import java.nio.ByteBuffer;

public final class Utf8Processor2 extends Utf8Processor {

    /**
     * Checks whether the bytes in {@code [index, limit)} continue a well-formed UTF-8 sequence.
     *
     * @param state either {@code 0} if this is the first time decoding this sequence or the
     *              result of a previous invocation of this method
     * @return {@code -1} if the sequence is malformed, {@code 0} if the bytes are
     *     well-formed and complete, and any other value if the bytes are well-formed
     *     but end inside a character
     */
    @Override
    public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        if (state != 0) {
            // The previous call ended inside a character, so finish checking that character first.
            if (index >= limit) {
                return state;
            }
            byte byte1 = (byte) state;
            // Branch 1: the sequence is only 2 bytes long
            if (byte1 < (byte) 0xE0) {
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else {
                // Branch 2: the sequence is only 3 bytes long
                byte byte2;
                if (byte1 < (byte) 0xF0) {
                    byte2 = (byte) ~(state >> 8);
                    if (byte2 == 0) {
                        byte2 = bytes[index++];
                        if (index >= limit) {
                            return Utf8Utils.partialStateTwoBytes(byte1, byte2);
                        }
                    }
                    if (byte2 > (byte) 0xBF
                            || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                            || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)) {
                        return -1;
                    }
                    if (bytes[index++] > (byte) 0xBF) {
                        return -1;
                    }
                } else {
                    // Branch 3: the sequence is only 4 bytes long
                    byte byte3 = 0;
                    byte2 = (byte) ~(state >> 8);
                    if (byte2 == 0) {
                        byte2 = bytes[index++];
                        if (index >= limit) {
                            return Utf8Utils.partialStateTwoBytes(byte1, byte2);
                        }
                    } else {
                        byte3 = (byte) (state >> 16);
                    }
                    if (byte3 == 0) {
                        byte3 = bytes[index++];
                        if (index >= limit) {
                            return Utf8Utils.partialStateThreeBytes(byte1, byte2, byte3);
                        }
                    }
                    if (byte2 > (byte) 0xBF
                            // keeps the code point within [U+10000, U+10FFFF]
                            || (((byte2 + 0x70) + (byte1 << 28)) >> 30) != 0
                            || byte3 > (byte) 0xBF
                            || bytes[index++] > (byte) 0xBF) {
                        return -1;
                    }
                }
            }
        }

        // Skip a leading run of ASCII bytes.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }

        if (index >= limit) {
            return 0;
        }

        while (index < limit) {
            byte b = bytes[index++];
            if (b < 0) {
                // We encountered a multi-byte character
                if (b < (byte) 0xE0) {
                    // Two-byte character: 2nd byte must be a trailing byte
                    if (index >= limit) {
                        return b;
                    }
                    if (b < (byte) 0xC2  // b1 is not one of [C2, DF]
                            || bytes[index++] > (byte) 0xBF) {  // b2 is not a trailing byte
                        return -1;
                    }
                } else if (b < (byte) 0xF0) {
                    // Three byte character. The first trailing byte has an extra range check.
                    if (index >= limit - 1) {
                        return Utf8Utils.partialState(bytes, index, limit);
                    }
                    byte byte2 = bytes[index++];
                    if (byte2 > (byte) 0xBF
                            // overlongs E0 80 - E0 9F
                            || (b == (byte) 0xE0 && byte2 < (byte) 0xA0)
                            // UTF-16 surrogates ED A0 - ED BF
                            || (b == (byte) 0xED && byte2 >= (byte) 0xA0)
                            // b3 is not a trailing byte
                            || bytes[index++] > (byte) 0xBF) {
                        return -1;
                    }
                } else {
                    // Four byte character. The first trailing byte has an extra range check.
                    if (index >= limit - 2) {
                        return Utf8Utils.partialState(bytes, index, limit);
                    }
                    byte byte2 = bytes[index++];
                    if (byte2 > (byte) 0xBF
                            // keeps the code point within [U+10000, U+10FFFF]
                            || (((byte2 + 0x70) + (b << 28)) >> 30) != 0
                            // b3 is not a trailing byte or b4 not a trailing byte
                            || bytes[index++] > (byte) 0xBF
                            || bytes[index++] > (byte) 0xBF) {
                        return -1;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size) throws CodedDecodeException {
        if ((index | size | bytes.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
        }

        int offset = index;
        int limit = offset + size;

        char[] resultArr = new char[size];
        int resultPos = 0;

        // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
        while (offset < limit) {
            byte b = bytes[offset];
            if (!CommonUtils.isOneByte(b)) {
                break;
            }
            offset++;
            resultArr[resultPos++] = (char) b;
        }

        while (offset < limit) {
            byte byte1 = bytes[offset++];
            if (CommonUtils.isOneByte(byte1)) {
                resultArr[resultPos++] = (char) byte1;
                // Consume any following run of ASCII characters.
                while (offset < limit) {
                    byte b = bytes[offset];
                    if (!CommonUtils.isOneByte(b)) {
                        break;
                    }
                    offset++;
                    resultArr[resultPos++] = (char) b;
                }
            } else if (byte1 < (byte) 0xE0) {
                // Two-byte form.
                if (offset >= limit) {
                    throw CodedDecodeException.invalidUtf8();
                }
                CommonUtils.handleTwoBytes(byte1, bytes[offset++], resultArr, resultPos++);
            } else if (byte1 < (byte) 0xF0) {
                // Three-byte form.
                if (offset >= limit - 1) {
                    throw CodedDecodeException.invalidUtf8();
                }
                CommonUtils.handleThreeBytes(byte1, bytes[offset++], bytes[offset++], resultArr, resultPos++);
            } else {
                // Four-byte form.
                if (offset >= limit - 2) {
                    throw CodedDecodeException.invalidUtf8();
                }
                byte byte2 = bytes[offset++];
                byte byte3 = bytes[offset++];
                CommonUtils.handleFourBytes(byte1, byte2, byte3, bytes[offset++], resultArr, resultPos++);
                // 4-byte case requires two chars.
                resultPos++;
            }
        }

        return new String(resultArr, 0, resultPos);
    }

    @Override
    public final int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        int utf16Length = in.length();
        int limit = length + offset;
        int i;
        // Copy leading ASCII characters directly.
        for (i = 0; i < utf16Length; i++) {
            int j = i + offset;
            if (j >= limit) {
                break;
            }
            char c = in.charAt(i);
            if (c >= '\u0080') {
                break;
            }
            out[j] = (byte) c;
        }
        if (i == utf16Length) {
            return offset + utf16Length;
        }
        int j = offset + i;
        for (; i < utf16Length; i++) {
            char c = in.charAt(i);
            if (c < '\u0080' && j < limit) {
                out[j++] = (byte) c;
            } else if (c < '\u0800' && j <= limit - 2) {
                out[j++] = (byte) (c >>> 6 | 0x3c0);
                out[j++] = (byte) (c & 0x3f | 0x80);
            } else if ((c < '\ud800' || '\udfff' < c) && j <= limit - 3) {
                out[j++] = (byte) (c >>> 12 | 0x1e0);
                out[j++] = (byte) (c >>> 6 & 0x3f | 0x80);
                out[j++] = (byte) (c & 0x3f | 0x80);
            } else if (j <= limit - 4) {
                // A surrogate pair is written as four bytes.
                char low;
                if (i + 1 == in.length() || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
                    throw new UnpairedSurrogateException(i - 1, utf16Length);
                }
                int codePoint = Character.toCodePoint(c, low);
                out[j++] = (byte) (codePoint >>> 18 | 0xf0);
                out[j++] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                out[j++] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                out[j++] = (byte) (codePoint & 0x3f | 0x80);
            } else {
                // Either an unpaired surrogate or not enough room left in the output.
                if ('\ud800' <= c && c <= '\udfff'
                        && (i + 1 == in.length() || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
                    throw new UnpairedSurrogateException(i, utf16Length);
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
            }
        }
        return j;
    }

    @Override
    public final void encodeUtf8Direct(CharSequence in, ByteBuffer out) {
        Utf8Processor.encodeUtf8Default(in, out);
    }
}
