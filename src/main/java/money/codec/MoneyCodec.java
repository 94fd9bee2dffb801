/*
 * Converts Moneta Money values to and from fastjson JSON. write emits a flat object with the
 * stripped amount and the currency code. deserialze parses an object back, taking the currency
 * either as a plain code string or as a nested object with a currencyCode field, then builds the
 * value with Money.of.
 */
package money.codec;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.money.CurrencyUnit;
import javax.money.Monetary;

import org.javamoney.moneta.Money;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

public class MoneyCodec implements ObjectSerializer, ObjectDeserializer {

    /**
     * Shared instance; the codec keeps no fields, so one object can serve every call in both
     * directions.
     */
    public static final MoneyCodec a = new MoneyCodec();

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject json = parser.parseObject();
        String currency;
        Object object = json.get("currency");
        if (object instanceof JSONObject) {
            currency = ((JSONObject) object).getString("currencyCode");
        } else if (object instanceof String) {
            currency = (String) object;
        } else {
            currency = null;
        }
        Object value = json.get("numberStripped");
        // Only BigDecimal, Integer or BigInteger amounts are rebuilt; any other number type, or a
        // missing numberStripped field, ends in UnsupportedOperationException.
        if (value instanceof BigDecimal || value instanceof Integer || value instanceof BigInteger) {
            CurrencyUnit unit = Monetary.getCurrency(currency);
            return (T) Money.of((Number) value, unit);
        } else {
            throw new UnsupportedOperationException();
        }

    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        Money money = (Money) object;
        // Casting null succeeds, so a null Money reaches this check and is written as JSON null.
        if (money == null) {
            serializer.writeNull();
            return;
        }
        SerializeWriter jsonWriter = serializer.out;
        // For 12.50 EUR the output is {"numberStripped":12.5,"currency":"EUR"}: trailing zeros are
        // stripped, and the currency goes out as a plain code string, which the String branch of
        // deserialze reads back.
        jsonWriter.writeFieldValue('{',"numberStripped", money.getNumberStripped());
        jsonWriter.writeFieldValue(',',"currency", money.getCurrency().getCurrencyCode());
        jsonWriter.write('}');
    }
}
