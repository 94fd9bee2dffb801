/*
 * Parses JVM field and method descriptors into small JvmType values and renders them back as
 * descriptors, internal names or Java source names. Each value holds a sort code: 0 to 8 for void
 * and the primitives, 9 for arrays and 10 for object types. It also holds a window (off, len) into
 * a char array that it shares with the parsed descriptor instead of copying substrings. The
 * primitive constants carry a null buffer, and getDescriptor relies on that to map them by sort
 * alone. getArgumentTypes, getType and getClassName all hand single-type parsing to getTypeAt,
 * which sets the window boundaries that the other methods later read.
 */
package app.jvmtype;

public class JvmType {
    /**
     * For these constants only the sort and the null buffer are read by getClassName and
     * getDescriptor; len is 1, the width of one primitive descriptor character.
     */
    public static final JvmType VOID_TYPE = new JvmType(0, null, 1443168256, 1);
    public static final JvmType BOOLEAN_TYPE = new JvmType(1, null, 1509950721, 1);
    public static final JvmType CHAR_TYPE = new JvmType(2, null, 1124075009, 1);
    public static final JvmType BYTE_TYPE = new JvmType(3, null, 1107297537, 1);
    public static final JvmType SHORT_TYPE = new JvmType(4, null, 1392510721, 1);
    public static final JvmType INT_TYPE = new JvmType(5, null, 1224736769, 1);
    public static final JvmType FLOAT_TYPE = new JvmType(6, null, 1174536705, 1);
    public static final JvmType LONG_TYPE = new JvmType(7, null, 1241579778, 1);
    public static final JvmType DOUBLE_TYPE = new JvmType(8, null, 1141048066, 1);
    /**
     * off and len select this type's characters in buf: for sort 10 they exclude the leading L and
     * trailing ;, and for sort 9 they cover the whole array descriptor.
     */
    public final char[] buf;
    public final int len;
    public final int off;
    public final int sort;

    public JvmType(int sort, char[] buf, int off, int len) {
        this.sort = sort;
        this.buf = buf;
        this.off = off;
        this.len = len;
    }

    /**
     * Makes two passes over a descriptor that must start with '(' and contain ')'. The first pass
     * counts the arguments so the result array can be sized, and the second parses each one with
     * getTypeAt. Example: "(I[JLfoo;)V" counts 3 and yields int, the array [J and the object foo.
     * The return type after ')' is never examined.
     */
    public static JvmType[] getArgumentTypes(String methodDescriptor) {
        char[] chars = methodDescriptor.toCharArray();
        int offset = 1;
        int scan = 1;
        int count = 0;
        while (true) {
            int next = scan + 1;
            // Scanning starts at 1 to skip '('; without a ')' the scan runs past the array end and
            // throws.
            char c = chars[scan];
            if (c == ')') {
                JvmType[] types = new JvmType[count];
                int index = 0;
                // Trace for "(I[JLfoo;)V": offset goes 1→2 after I, 2→4 after [J (len 2), and 4→9
                // after Lfoo; (len 3 plus 2), stopping at ')'.
                while (chars[offset] != ')') {
                    types[index] = getTypeAt(chars, offset);
                    // object types are stored without their leading 'L' and trailing ';'
                    offset = types[index].len + (types[index].sort == 10 ? 2 : 0) + offset;
                    index++;
                }
                return types;
            } else if (c == 'L') {
                while (true) {
                    scan = next + 1;
                    if (chars[next] == ';') {
                        break;
                    }
                    next = scan;
                }
                count++;
            } else {
                // A '[' only prefixes an element, so it advances without counting; the element
                // after it is counted once, either here or in the 'L' branch.
                if (c != '[') {
                    count++;
                }
                scan = next;
            }
        }
    }

    // Packs the argument size (including the receiver) in the upper bits and the return size in the lowest two bits.
    public static int getArgumentsAndReturnSizes(String methodDescriptor) {
        int result;
        int index = 1;
        // Starts at 1 for the receiver slot, and long and double take two slots. Example "(IJ)D":
        // 1+1+2 = 4, shifted to 16, then OR'd with 2 for the double return = 18.
        int argumentsSize = 1;
        while (true) {
            int next = index + 1;
            char current = methodDescriptor.charAt(index);
            if (current == ')') {
                char returnChar = methodDescriptor.charAt(next);
                int shifted = argumentsSize << 2;
                if (returnChar == 'V') {
                    result = shifted | 0;
                } else if (returnChar != 'D' && returnChar != 'J') {
                    result = shifted | 1;
                } else {
                    result = shifted | 2;
                }
                return result;
            }
            if (current == 'L') {
                while (true) {
                    index = next + 1;
                    if (methodDescriptor.charAt(next) == ';') {
                        break;
                    }
                    next = index;
                }
                argumentsSize++;
            } else if (current == '[') {
                // Skips every further '[' and, for object elements, the class name up to ';', so
                // an array of any depth or element type counts as one slot.
                while (methodDescriptor.charAt(next) == '[') {
                    next++;
                }
                if (methodDescriptor.charAt(next) == 'L') {
                    while (methodDescriptor.charAt(next) != ';') {
                        next++;
                    }
                }
                argumentsSize++;
                index = next + 1;
            } else {
                if (!(current == 'D' || current == 'J')) {
                    argumentsSize++;
                } else {
                    argumentsSize += 2;
                }
                index = next;
            }
        }
    }

    public static JvmType getType(String descriptor) {
        return getTypeAt(descriptor.toCharArray(), 0);
    }

    /**
     * Resolves the single type that starts at offset. Primitives return the shared constants. An
     * object type gets a window from after 'L' up to but excluding ';', e.g. "Ljava/lang/String;"
     * at 0 gives off 1 and len 16.
     */
    public static JvmType getTypeAt(char[] buf, int offset) {
        char c = buf[offset];
        if (c == 'F') {
            return FLOAT_TYPE;
        }
        if (c == 'S') {
            return SHORT_TYPE;
        }
        if (c == 'V') {
            return VOID_TYPE;
        }
        if (c == 'I') {
            return INT_TYPE;
        }
        if (c == 'J') {
            return LONG_TYPE;
        }
        if (c == 'Z') {
            return BOOLEAN_TYPE;
        }
        if (c != '[') {
            switch (c) {
                case 'B':
                    return BYTE_TYPE;
                case 'C':
                    return CHAR_TYPE;
                case 'D':
                    return DOUBLE_TYPE;
                default:
                    // Any character that is neither a primitive code nor '[' is treated as the
                    // start of an object type; without a ';' the scan leaves the buffer and
                    // throws.
                    int length = 1;
                    while (buf[offset + length] != ';') {
                        length++;
                    }
                    return new JvmType(10, buf, offset + 1, length - 1);
            }
        } else {
            // Arrays keep their whole descriptor including the brackets: "[[I" gives len 3 and
            // "[Ljava/lang/String;" gives len 19.
            int length = 1;
            while (buf[offset + length] == '[') {
                length++;
            }
            if (buf[offset + length] == 'L') {
                do {
                    length++;
                } while (buf[offset + length] != ';');
            }
            return new JvmType(9, buf, offset, length + 1);
        }
    }

    public String getClassName() {
        switch (this.sort) {
            case 0:
                return "void";
            case 1:
                return "boolean";
            case 2:
                return "char";
            case 3:
                return "byte";
            case 4:
                return "short";
            case 5:
                return "int";
            case 6:
                return "float";
            case 7:
                return "long";
            case 8:
                return "double";
            case 9:
                // Parses the element type right after the brackets, then appends one "[]" per
                // dimension, so "[[I" becomes "int[][]".
                StringBuilder sb = new StringBuilder(getTypeAt(this.buf, this.off + getDimensions()).getClassName());
                for (int dimensions = getDimensions(); dimensions > 0; dimensions--) {
                    sb.append("[]");
                }
                return sb.toString();
            default:
                // Object types: turns the slash-separated internal name into dotted form.
                return new String(this.buf, this.off, this.len).replace('/', '.');
        }
    }

    public String getDescriptor() {
        if (this.buf == null) {
            // The letters are ordered by sort code 0 to 8, so the sort indexes straight to the
            // primitive's descriptor character.
            return String.valueOf("VZCBSIFJD".charAt(this.sort));
        }
        if (this.sort == 10) {
            return "L" + new String(this.buf, this.off, this.len) + ";";
        }
        return new String(this.buf, this.off, this.len);
    }

    /**
     * Counts the leading '[' characters. It starts at 1 because buf[off] is taken to be '[', so
     * the count is meaningful only for sort 9.
     */
    public final int getDimensions() {
        int i = 1;
        while (this.buf[this.off + i] == '[') {
            i++;
        }
        return i;
    }

    /**
     * Returns the slash-separated name without L and ; for an object type, and the full descriptor
     * for an array.
     */
    public String getInternalName() {
        return new String(this.buf, this.off, this.len);
    }
}
