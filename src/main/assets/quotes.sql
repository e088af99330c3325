CREATE TABLE categories (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE quotes (id INTEGER PRIMARY KEY, cat_id INTEGER NOT NULL REFERENCES categories (id), quote TEXT NOT NULL, liked INTEGER NOT NULL DEFAULT 0);
INSERT INTO categories (id, name) VALUES (1, 'Love'), (2, 'Friendship'), (3, 'Romance'), (4, 'Heartbreak');
INSERT INTO quotes (cat_id, quote) VALUES
(1, 'Love is the quiet yes that answers every doubt.'),
(1, 'Where love stays, a small room feels like the whole world.'),
(1, 'To love is to keep choosing the same heart, day after day.'),
(2, 'A friend is the one who knows the song and sings it with you.'),
(2, 'Good friends turn long roads into short walks.'),
(2, 'Friendship grows in the hours nobody counts.'),
(3, 'Every glance from you reads like a letter I want to keep.'),
(3, 'Romance is a candle lit for no reason but you.'),
(3, 'We wrote our story in the margins of ordinary days.'),
(4, 'Some hearts break open, and let in more light.'),
(4, 'Letting go is also a way of saying thank you.'),
(4, 'Tears water the garden where new love will grow.');
